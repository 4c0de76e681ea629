/*
 * Dialog button listener that dispatches on a fixed selector: 0 hands the stored callback to
 * BaseFragment.onNegativeClicked, 1 to FreeNPBiometryFragment.invokeRetryAndDismiss, and any other
 * value restarts the camera of the stored QrScannerFragment and then dismisses the dialog.
 */
package my.beeline.selfservice.ui;

import Bf.l_2;

import android.content.DialogInterface;

import app.bridge.QrScannerFragment;

import kotlin.jvm.functions.Function0;

import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryFragment;

/**
 * target's type depends on selector: Function0 for 0 and 1, QrScannerFragment for every other value.
 */
public final class BaseDialogClickListener implements DialogInterface.OnClickListener {

    public final int selector;

    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Read once and cast per branch, so a target of the wrong type for the selector fails with
        // ClassCastException at click time rather than at construction.
        Object obj = this.target;
        switch (this.selector) {
            case 0:
                BaseFragment.onNegativeClicked((Function0) obj, dialogInterface, which);
                return;
            case 1:
                FreeNPBiometryFragment.invokeRetryAndDismiss((Function0) obj, dialogInterface, which);
                return;
            default:
                l_2<Object>[] kPropertyArr = QrScannerFragment.propertyDelegates;
                ((QrScannerFragment) obj).startCamera();
                // Runs after startCamera, so if starting the camera throws, the dialog is left
                // open.
                dialogInterface.dismiss();
                return;
        }
    }

    public BaseDialogClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }
}
