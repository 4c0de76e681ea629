/*
 * Registers a single view type, the button grid model, paired with ButtonGridHolder and the
 * item_button_group layout.
 */
package telco;

import factory.ViewHolderFactory;

import app.ui.actions2.ButtonGridHolder;

import kotlin.Pair;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import my.beeline.hub.R;

public final class SingleActionDelegate extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // Index 0 here pairs with index 0 of getViewHolderEntries, so both arrays must grow
        // together.
        return new Class[]{ButtonGridHolder.ButtonGridModel.class};
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        return new Pair[]{new Pair(ButtonGridHolder.class, R.layout.item_button_group)};
    }

    public SingleActionDelegate(int code) {
        super();
    }
}
