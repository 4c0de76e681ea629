package app.init;

import android.app.Application;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.screens3.ScreenNavigator;
import app.timer.ExpirationTimer;
import my.beeline.hub.app.AppLifecycleObserver;
import startup.Startable;

/**
 * Startup step that hooks an app lifecycle observer to the lifecycle of the whole process.
 */
public final class ProcessLifecycleInitializer implements Startable {
    public final Application application;
    public final ScreenNavigator settings;
    public final ExpirationTimer scheduler;

    public ProcessLifecycleInitializer(Application application, ScreenNavigator settings, ExpirationTimer scheduler) {
        this.application = application;
        this.settings = settings;
        this.scheduler = scheduler;
    }

    @Override
    public void start() {
        // Registered once in start; calling start again would add a second observer.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this.application, this.settings, this.scheduler));
    }
}
