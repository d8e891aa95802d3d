package usecase

/**
 * A use case turns one request into one result, usually an Rx Single or Completable.
 */
interface UseCase<in Rq, out Rs> {
    fun executeAsync(rq: Rq): Rs
}
