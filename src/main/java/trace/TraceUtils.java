/*
 * Static wrappers over android.os.Trace that take the int cookie or counter value first and the
 * name second, then reorder the arguments for Trace.
 */
package trace;

import android.os.Trace;

public final class TraceUtils {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
    /**
     * Each begin must be matched by endAsyncSection with the same name and cookie.
     */
    public static void beginAsyncSection(int cookie, String methodName) {
        Trace.beginAsyncSection(methodName, cookie);
    }
    public static void endAsyncSection(int cookie, String methodName) {
        Trace.endAsyncSection(methodName, cookie);
    }
    public static void setCounter(int counterValue, String counterName) {
        Trace.setCounter(counterName, counterValue);
    }
}
