/*
 * A Handler bound to the given looper, adding nothing to the base class.
 */
package ui.handler;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler(final Looper looper) {
        super(looper);
    }
}
