/*
 * Base for continuations that may run only without a coroutine context. The constructor accepts a
 * null completion but rejects any completion whose context is not EmptyCoroutineContext.
 * getContext always reports the empty context.
 */
package coroutines.internal;

import kotlin.SinceKotlin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(
   version = "1.3"
)
public abstract class RestrictedContinuationImpl extends BaseContinuation {
   public RestrictedContinuationImpl(@Nullable Continuation<Object> completion) {
      super(completion);
      if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
         throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
      }
   }

   @Override
   @NotNull
   public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
