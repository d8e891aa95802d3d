/*
 * Links one suspended call frame to its caller frame and an optional stack trace entry; either may
 * be null.
 */
package coroutines.internal;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.Nullable;

@SinceKotlin(
   version = "1.3"
)
public interface StackFrame {
   @Nullable
   StackFrame getCallerFrame();

   @Nullable
   StackTraceElement getStackTraceElement();
}
