package app.transport;

import app.click2.ConfirmationDialog;
import app.click2.RetryActions;
import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import factory.ViewHolderFactory;

import kotlin.Pair;

import my.beeline.hub.R;

public final class TabConfigSet extends ViewHolderFactory {

    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        return new Class[]{
                ConfirmationDialog.FieldModel.class,
                RetryActions.RetryAction.class
        };
    }

    /**
     * Follows the order of getViewTypes: the confirmation dialog gets the confirm layout first,
     * then retry actions get the action layout.
     */
    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        return new Pair[]{
               new Pair<>(ConfirmationDialog.class, R.layout.dialog_confirm_payment_details),
               new Pair<>(RetryActions.class, R.layout.dialog_confirmation_action_payment_details)
        };
    }

    public TabConfigSet(int value) {
        super();
    }
}
