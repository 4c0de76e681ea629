/*
 * Lazily creates one shared Handler on the main looper, using double-checked locking.
 */
package app.camera.util;

import android.os.Handler;
import android.os.Looper;

import app.payment2.HandlerFactory;

public final class MainThreadHandler {
    /**
     * volatile lets threads that skip the lock see a fully created handler.
     */
    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (MainThreadHandler.class) {
            if (mainHandler == null) {
                mainHandler = HandlerFactory.create(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }
}
