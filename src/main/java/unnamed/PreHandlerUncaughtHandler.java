/*
 * Forwards an exception to the result of Thread.getUncaughtExceptionPreHandler, and only on API 26
 * and 27 (Android 8.0 and 8.1). The static method is looked up by reflection on the first call and
 * cached in _preHandler. It is then invoked on every call. The result is used only if it is an
 * UncaughtExceptionHandler, and it receives the current thread together with the exception.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerUncaughtHandler extends ContextElement2 implements ErrorHandlerElement {
    public void handleException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Thread.UncaughtExceptionHandler exceptionHandler = null;
            Object preHandlerMethod = _preHandler;
            // _preHandler starts as this, a sentinel for "not looked up yet"; afterwards it holds
            // the Method or null, so a failed or non-public-static lookup is never retried.
            if (preHandlerMethod == this) {
                // preHandler was not initialized yet, pick and store
                try {
                    preHandlerMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    if (!Modifier.isPublic(((Method) preHandlerMethod).getModifiers()) || !Modifier.isStatic(((Method) preHandlerMethod).getModifiers())) {
                        // only a public static method is used
                        preHandlerMethod = null;
                    }
                } catch (Throwable t) {
                    preHandlerMethod = null;
                }
                _preHandler = preHandlerMethod;
            }
            Object preHandler;
            if (preHandlerMethod != null) {
                // The method is static, so the receiver is null; exceptions thrown by invoke
                // itself propagate, as the throws clause declares.
                preHandler = ((Method) preHandlerMethod).invoke(null);
            } else {
                preHandler = null;
            }
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                exceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (exceptionHandler != null) exceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    private volatile Object _preHandler = this;

    public PreHandlerUncaughtHandler() {
        super(AnalyticsResult.KEY);
    }
}
