/*
 * Runs a block on the receiver, then closes it unless it is null, returning the block's result or
 * rethrowing its exception.
 */
package closeable

import kotlin.SinceKotlin

@SinceKotlin(version = "1.2")
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
  var exception: Throwable? = null
  try {
    return block(this)
  } catch (e: Throwable) {
    exception = e
    throw e
  } finally {
    this.closeFinally(exception)
  }
}

@SinceKotlin(version = "1.2")
@PublishedApi
internal fun AutoCloseable?.closeFinally(cause: Throwable?): Unit = when {
  this == null -> {}
  cause == null -> close()
  else ->
    try {
      close()
    } catch (closeException: Throwable) {
      // A close failure after a block failure becomes suppressed, so the block's exception is the
      // one that propagates.
      cause.addSuppressed(closeException)
    }
}
