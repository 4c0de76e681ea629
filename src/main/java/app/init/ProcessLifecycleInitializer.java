/*
 * At startup, registers an AppLifecycleObserver on the process-wide lifecycle from
 * ProcessLifecycleOwner. The observer is built from the stored application, analytics reporter and
 * session-time holder.
 */
package app.init;

import android.app.Application;
import androidx.lifecycle.ProcessLifecycleOwner;
import my.beeline.hub.analytics.AnalyticsReporter;
import my.beeline.hub.app.AppLifecycleObserver;
import my.beeline.hub.session.SessionTimeHolder;
import startup.Startable;

public final class ProcessLifecycleInitializer implements Startable {
    public final Application application;
    public final AnalyticsReporter settings;
    public final SessionTimeHolder scheduler;

    public ProcessLifecycleInitializer(Application application, AnalyticsReporter settings, SessionTimeHolder scheduler) {
        this.application = application;
        this.settings = settings;
        this.scheduler = scheduler;
    }

    @Override
    public void start() {
        // Each start call adds a new observer instance, so calling start twice registers two
        // observers; Lifecycle requires addObserver to run on the main thread.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this.application, this.settings, this.scheduler));
    }
}
