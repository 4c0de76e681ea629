/*
 * Handles a dialog button press in one of two ways chosen by kind: 0 dismisses the dialog, and any
 * other value passes the dialog and the pressed button index to BaseActivity.onCancelDismissed.
 */
package accountdialog;

import android.content.DialogInterface;

import my.beeline.hub.ui.common.base.BaseActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                BaseActivity.onCancelDismissed(dialog, which);
                return;
        }
    }
}
