/*
 * Creates, once at class load, the ComposableLambdaImpl around ConfirmExitDialogLayout.INSTANCE
 * that ConfirmExitDialogBody passes to ConfirmExitScreen.
 */
package my.beeline.hub.core.biometry.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ConfirmExitDialogComposables {
    public static final ComposableLambdaImpl confirmExitLambda;

    static {
        ConfirmExitDialogLayout layout = ConfirmExitDialogLayout.INSTANCE;
        confirmExitLambda = new ComposableLambdaImpl(1820034471, false, layout);
    }
}
