/*
 * Reads the counter-offer dialog's Args parcelable from a Bundle under the key "ARGS", using the
 * class-typed getParcelable overload.
 */
package app.fullscreen.dialog;

import android.os.Bundle;

import my.beeline.hub.ui.dialog.implementation.CounterOfferBottomSheetDialog;

public final class CounterOfferArgsReader {

    public static Object getArgs(Bundle bundle) {

        return bundle.getParcelable("ARGS", CounterOfferBottomSheetDialog.Args.class);
    }
}
