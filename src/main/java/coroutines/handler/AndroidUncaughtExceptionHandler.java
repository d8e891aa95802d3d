/*
 * Coroutine exception handler that, on API levels 26 and 27, passes each exception to the thread
 * pre-handler that Thread exposes there. It registers under ExceptionHandler.KEY through the
 * superclass. The first call finds Thread.getUncaughtExceptionPreHandler by reflection and stores
 * the result in _preHandler, and later calls read the stored value. On other API levels
 * handleException does nothing.
 */
package coroutines.handler;

import android.os.Build;

import context.ContextElement;
import context.ExecutionContext;
import coroutines.ExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AndroidUncaughtExceptionHandler extends ContextElement implements ExceptionHandler {
    // Holds this until the lookup has run, then the found method or null
    @Nullable
    private volatile Object _preHandler = this;

    public AndroidUncaughtExceptionHandler() {
        super(ExceptionHandler.KEY);
    }

    /**
     * Returns the cached method, or runs the lookup if _preHandler still holds this; racing
     * threads may each run the lookup, but they store the same result.
     */
    public final Method findUncaughtExceptionPreHandler() {
        Object preHandler = _preHandler;
        if (preHandler != this) {
            return (Method) preHandler;
        }
        Method method = null;
        try {
            // Throws NoSuchMethodException when the platform has no such method; the catch turns
            // that, and any other Throwable, into a null result.
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // The method must be public and static because it is later invoked with a null
            // receiver.
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                method = declaredMethod;
            }
        } catch (Throwable ignored) {}
        // A null result is also stored, so a failed lookup is not retried on later calls.
        _preHandler = method;
        return method;
    }

    @Override
    public void handleException(@NotNull ExecutionContext context, @NotNull Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        // Forward to the thread's pre-handler on API 26 and 27 only
        if (26 <= sdkInt && sdkInt < 28) {
            Method method = findUncaughtExceptionPreHandler();
            Thread.UncaughtExceptionHandler handler = null;
            Object result;
            if (method != null) {
                // A null receiver suits a static method; reflection errors from the call propagate
                // to the caller as the declared exceptions.
                result = method.invoke(null);
            } else {
                result = null;
            }
            // instanceof is false for null, so a missing method or a null return leaves handler
            // null and nothing is forwarded.
            if (result instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) result;
            }
            if (handler != null) {
                // The exception is reported against the thread running this handler.
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
