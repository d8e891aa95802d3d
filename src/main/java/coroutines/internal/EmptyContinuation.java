/*
 * Provides a continuation that rejects any use: reading its context or resuming it throws
 * IllegalStateException, and only toString answers normally. INSTANCE is one shared object, and
 * both constructors leave it without state, so every instance behaves the same.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class EmptyContinuation implements Continuation<Object> {
   @NotNull
   public static final EmptyContinuation INSTANCE = new EmptyContinuation(0);

   public EmptyContinuation() {
   }

   @Override
   @NotNull
   public CoroutineContext getContext() {
      throw new IllegalStateException("This continuation is already complete");
   }

   @Override
   public void resumeWith(@NotNull Object result) {
      throw new IllegalStateException("This continuation is already complete");
   }

   @Override
   @NotNull
   public String toString() {
      return "This continuation is already complete";
   }

   public EmptyContinuation(int i) {
   }
}
