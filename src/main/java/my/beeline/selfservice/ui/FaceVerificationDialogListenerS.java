/*
 * Dialog cancel-button listener that forwards its stored Function0, the dialog and the button
 * index to BaseFragment.onCancelClicked when selector is 0, or to
 * EmailFaceVerificationFragment.handleCancelClick for any other selector.
 */
package my.beeline.selfservice.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import my.beeline.selfservice.ui.face.EmailFaceVerificationFragment;

public final class FaceVerificationDialogListenerS implements DialogInterface.OnClickListener {

    public final int selector;
    public final Function0 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Passed through untouched; this class neither calls nor checks the callback for null.
        Function0 function0 = this.callback;
        switch (this.selector) {
            case 0:
                BaseFragment.onCancelClicked(function0, dialogInterface, which);
                return;
            default:
                EmailFaceVerificationFragment.handleCancelClick(function0, dialogInterface, which);
                return;
        }
    }

    public FaceVerificationDialogListenerS(int selector, Function0 function0) {
        this.selector = selector;
        this.callback = function0;
    }
}
