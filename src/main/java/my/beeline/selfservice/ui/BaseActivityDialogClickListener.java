/*
 * Stateless dialog click listener that hands the dialog and clicked button index straight to
 * BaseActivity.onErrorDismissed.
 */
package my.beeline.selfservice.ui;

import android.content.DialogInterface;

public final class BaseActivityDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity.onErrorDismissed(dialogInterface, which);
    }
}
