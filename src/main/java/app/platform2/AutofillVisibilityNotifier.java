/*
 * Forwards visibility changes of autofill virtual children to the AutofillManager, and does
 * nothing on platform versions below O_MR1.
 */
package app.platform2;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillVisibilityNotifier {
    public final AutofillManager manager;

    public AutofillVisibilityNotifier(AutofillManager autofillManager) {
        this.manager = autofillManager;
    }

    /**
     * autofillId is the virtual child id inside view.
     */
    public final void notifyVisibilityChanged(View view, int autofillId, boolean isVisible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            this.manager.notifyViewVisibilityChanged(view, autofillId, isVisible);
        }
    }
}
