package app.inappupdate;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Attached via invokeOnCancellation. When the wait is cancelled it passes the listener registered
 * for it to manager.unregisterListener.
 */
public final class UnregisterListenerAction implements Function1 {
    public final com.google.android.play.core.appupdate.AppUpdateManager manager;
    public final InstallStateListener listener;

    public UnregisterListenerAction(com.google.android.play.core.appupdate.AppUpdateManager manager, InstallStateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object cause) {
        Throwable throwable = (Throwable) cause;
        this.manager.unregisterListener(this.listener);
        return Unit.INSTANCE;
    }
}
