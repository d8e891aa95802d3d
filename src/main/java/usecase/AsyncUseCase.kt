package usecase

/**
 * A use case whose request may be empty (Void?); it returns an Rx Single or Completable.
 */
interface AsyncUseCase<in Rq, out Rs> {
    fun executeAsync(v: Rq): Rs
}
