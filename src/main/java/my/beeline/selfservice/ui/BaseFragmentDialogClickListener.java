/*
 * Dialog button listener that forwards its stored Function0, the dialog and the clicked button
 * index to BaseFragment.onPositiveClicked when selector is 0, or to
 * FreeNPBiometryFragment.invokeOptionalRetryAndDismiss for any other selector.
 */
package my.beeline.selfservice.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryFragment;

public final class BaseFragmentDialogClickListener implements DialogInterface.OnClickListener {

    public final int selector;
    public final Function0 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The listener never invokes the callback itself; whether and when it runs is left to the
        // chosen static handler.
        Function0 function0 = this.callback;
        switch (this.selector) {
            case 0:
                BaseFragment.onPositiveClicked(function0, dialogInterface, which);
                return;
            default:
                FreeNPBiometryFragment.invokeOptionalRetryAndDismiss(function0, dialogInterface, which);
                return;
        }
    }

    public BaseFragmentDialogClickListener(int selector, Function0 function0) {
        this.selector = selector;
        this.callback = function0;
    }
}
