/*
 * Runs delegate.f.k inside an Android trace section named sectionName and returns its result. The
 * finally block ends the section on both return and exception, so begin and end calls stay paired.
 */
package app.tracing;

import android.os.Trace;

public final class TracingCall implements ob.e_2 {
    public final ob.a_2 delegate;
    public final String sectionName;

    public TracingCall(String str, ob.a_2 componentInfo) {
        this.sectionName = str;
        this.delegate = componentInfo;
    }

    @Override
    public final Object k(ob.s_2 continuation) {
        try {
            Trace.beginSection(this.sectionName);
            return this.delegate.f.k(continuation);
        } finally {
            Trace.endSection();
        }
    }
}
