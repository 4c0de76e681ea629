/*
 * Implements a dialog button listener that hands each click, with the dialog and the button index,
 * to one of two static handlers chosen by type.
 */
package my.beeline.selfservice.ui.changesim.authorized.face;

import android.content.DialogInterface;

import my.beeline.selfservice.ui.changesim.old.ChangeSimActivity;

import kotlin.jvm.functions.Function0;

public final class FaceDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which of the two click handlers this instance runs.
    public final int type;
    /**
     * Holds a Function0 for type 0 and a ChangeSimActivity for other types. A mismatch makes
     * onClick throw ClassCastException.
     */
    public final Object target;

    public FaceDialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                CSAFaceVerificationFragment.showImageSelectorDialog$lambda$0((Function0) this.target, dialogInterface, i);
                return;
            default:
                ChangeSimActivity.showSpecialFaceDetectionFailureDialog$lambda$2((ChangeSimActivity) this.target, dialogInterface, i);
                return;
        }
    }
}
