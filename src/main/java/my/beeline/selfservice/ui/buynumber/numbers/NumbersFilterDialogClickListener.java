/*
 * Dialog button listener holding one Function0 and a fixed selector: 0, 1 and 2 pass the callback
 * with the dialog and button index to NumbersFragment.onErrorDialogClick,
 * CSAFaceVerificationFragment.onRetryClick and ChangeSimActivity.onRetryDialogConfirmed, and any
 * other value dismisses the dialog and then runs the callback as an ActionRunner.
 */
package my.beeline.selfservice.ui.buynumber.numbers;

import roaming.ui.ActionRunner;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import my.beeline.selfservice.ui.changesim.authorized.face.CSAFaceVerificationFragment;
import my.beeline.selfservice.ui.changesim.old.ChangeSimActivity;

public final class NumbersFilterDialogClickListener implements DialogInterface.OnClickListener {

    public final int selector;
    public final Function0 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 function0 = this.callback;
        switch (this.selector) {
            case 0:
                NumbersFragment.onErrorDialogClick(function0, dialogInterface, which);
                return;
            case 1:
                CSAFaceVerificationFragment.onRetryClick(function0, dialogInterface, which);
                return;
            case 2:
                ChangeSimActivity.onRetryDialogConfirmed(function0, dialogInterface, which);
                return;
            default:
                // Dismissal comes first, so the dialog is already closing when the action runs;
                // the callback must be an ActionRunner here or the cast throws ClassCastException.
                dialogInterface.dismiss();
                ((ActionRunner) function0).invoke();
                return;
        }
    }

    public NumbersFilterDialogClickListener(int selector, Function0 function0) {
        this.selector = selector;
        this.callback = function0;
    }
}
