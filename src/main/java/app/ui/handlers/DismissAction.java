/*
 * Function0 that dismisses its ListDialogFragment and returns Unit; both branches on kind call
 * dismiss, so the kind passed in changes nothing.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function0;
import dialog.ListDialogFragment;
import kotlin.Unit;

public final class DismissAction implements Function0 {

    public final int kind;
    public final ListDialogFragment dialog;

    public DismissAction(ListDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {

        if(kind == 0) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }

        return Unit.INSTANCE;
    }
}
