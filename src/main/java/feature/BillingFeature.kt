package feature

/** A billing feature the store reports in its feature config, under [key]. */
enum class BillingFeature(val key: String) {
    CHECK_TRIAL_SUBSCRIPTION("CHECK_TRIAL_SUBSCRIPTION")
}
