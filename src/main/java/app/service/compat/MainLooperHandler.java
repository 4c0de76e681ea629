/*
 * Handler subclass whose constructors hand the given looper, and an optional callback, to Handler,
 * so messages posted to it run on that looper's thread.
 */
package app.service.compat;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {
    public MainLooperHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainLooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
