/*
 * Lets a thread block until a coroutine delivers its outcome. resumeWith stores the result under
 * this object's monitor and wakes all waiters, and awaitResult waits on the same monitor until the
 * field is non-null. The context is always empty, so no dispatcher or job is attached.
 */
package coroutines.internal;

import ob.R0_2;
import ob.d0_2;
import ob.e0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BlockingContinuation implements Continuation<R0_2> {
   @Nullable
   public d0_2<R0_2> result;

   public BlockingContinuation() {
   }

   // Blocks until a result has been delivered, then rethrows it if it is a failure.
   public final void awaitResult() throws InterruptedException {
      synchronized (this) {
         d0_2<R0_2> current;
         while (true) {
            current = this.result;
            if (current != null) {
               break;
            }
            // wait releases the monitor so resumeWith can enter. The loop re-checks the field
            // after each wakeup, including spurious ones.
            wait();
         }
         e0_2.n(current.a);
      }
   }

   @Nullable
   public final d0_2<R0_2> getResult() {
      return this.result;
   }

   public final void setResult(@Nullable d0_2<R0_2> result) {
      this.result = result;
   }

   @Override
   @NotNull
   public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public void resumeWith(@NotNull Object result) {
      synchronized (this) {
         this.result = new d0_2<>(result);
         notifyAll();
      }
   }

   public BlockingContinuation(int i) {
   }
}
