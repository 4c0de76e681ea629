package app.transport;

import app.click2.ConfirmationDialog;
import app.click2.RetryActions;
import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import app.util3.ButtonSettings;

import gf.k_2;

import my.beeline.hub.R;

public final class TabConfigSet extends ButtonSettings {

    @Override
    public final Class<? extends DisplayItem>[] getItemClasses() {
        return new Class[]{
                ConfirmationDialog.FieldModel.class,
                RetryActions.RetryAction.class
        };
    }

    /**
     * Follows the order of getItemClasses: the confirmation dialog gets the confirm layout first,
     * then retry actions get the action layout.
     */
    @Override
    public final k_2<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderMappings() {
        return new k_2[]{
               new k_2<>(ConfirmationDialog.class, R.layout.dialog_confirm_payment_details),
               new k_2<>(RetryActions.class, R.layout.dialog_confirmation_action_payment_details)
        };
    }

    public TabConfigSet(int value) {
        super(value);
    }
}
