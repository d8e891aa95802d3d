package feature

/** A request to the store's billing service, run by its [BillingRequestHandler]. */
interface BillingRequest
