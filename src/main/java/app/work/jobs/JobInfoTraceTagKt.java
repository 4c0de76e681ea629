/*
 * Static helper that forwards a trace tag string to a JobInfo.Builder.
 */
package app.work.jobs;

import android.app.job.JobInfo;

public final class JobInfoTraceTagKt {
    public static void setTraceTag(JobInfo.Builder builder, String str) {
        builder.setTraceTag(str);
    }
}
