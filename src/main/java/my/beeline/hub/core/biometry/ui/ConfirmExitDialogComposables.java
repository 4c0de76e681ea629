package my.beeline.hub.core.biometry.ui;

/**
 * Holds the dialog's layout lambda once; key 1820034471 matches ConfirmExitDialogLayout's own.
 */
public final class ConfirmExitDialogComposables {
    public static final L0.b_2 confirmExitLambda;

    static {
        ConfirmExitDialogLayout layout = ConfirmExitDialogLayout.INSTANCE;
        confirmExitLambda = new L0.b_2(1820034471, layout, false);
    }
}
