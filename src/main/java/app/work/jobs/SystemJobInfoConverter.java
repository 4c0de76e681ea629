/*
 * Holds the settings used to build system jobs: a clock, a forceBatching flag and a ComponentName
 * aimed at SystemJobService.
 */
package app.work.jobs;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import app.work.q_2;

@SuppressLint({"ClassVerificationFailure"})
public final class SystemJobInfoConverter {
    public final St.a_2 clock;
    public final ComponentName componentName;
    public final boolean forceBatching;
    public static final String TAG = q_2.g("SystemJobInfoConverter");

    public SystemJobInfoConverter(Context context, St.a_2 clock, boolean forceBatching) {
        this.clock = clock;
        // The component is built from the application context, so its package is the app's own,
        // whichever context was passed in.
        this.componentName = new ComponentName(context.getApplicationContext(), (Class<?>) SystemJobService.class);
        this.forceBatching = forceBatching;
    }
}
