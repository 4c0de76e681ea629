/*
 * Holds a fixed debug level. Its static initializer builds a synthetic stack trace element and
 * looks up two class names, guarding each lookup so that a thrown error yields a fixed string
 * instead.
 */
package app.coroutines2;

import app.source.HandlerEntry;
import jvm.BaseContinuationImpl;

import lang.ResultFailureExtractor;
import lang.ResultKt;

public final class DebugKt {
    /**
     * Always 0; the initializer assigns no other value.
     */
    public static final int DEBUG_LEVEL;

    static {
        DEBUG_LEVEL = 0;
        Throwable exception = new Exception();
        String simpleName = HandlerEntry.class.getSimpleName();
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        // The element's class is "_COROUTINE." plus HandlerEntry's simple name, with the file and
        // line taken from the initializer's own top frame.
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(),
                stackTraceElement.getLineNumber());
        // Class names are resolved at runtime, with fixed names as fallback on failure.
        Object canonicalName;
        try {
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable e) {
            canonicalName = ResultKt.createFailure(e);
        }
        // A stored failure is replaced by the fixed name, so the String cast below never meets the
        // failure wrapper.
        if (ResultFailureExtractor.exceptionOrNull(canonicalName) != null) {
            canonicalName = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        String str = (String) canonicalName;
        Object canonicalName2;
        try {
            canonicalName2 = DebugKt.class.getCanonicalName();
        } catch (Throwable e) {
            canonicalName2 = ResultKt.createFailure(e);
        }
        if (ResultFailureExtractor.exceptionOrNull(canonicalName2) != null) {
            canonicalName2 = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        String str2 = (String) canonicalName2;
    }
}
