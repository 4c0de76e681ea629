package telco;

import adapter.ButtonSettings;

import app.ui.actions2.ButtonGridHolder;

import core.Pair2;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

/**
 * Settings for grid rows. Only ButtonGridModel items and their holder layout are registered.
 */
public final class SingleActionDelegate extends ButtonSettings {
    @Override
    public final Class<? extends DisplayItem>[] getItemClasses() {
        return new Class[]{ButtonGridHolder.ButtonGridModel.class};
    }

    @Override
    public final Pair2<Class<? extends DisplayViewHolder>, Integer>[] getHolderLayouts() {
        return new Pair2[]{new Pair2(ButtonGridHolder.class, 2131558761)};
    }

    public SingleActionDelegate(int code) {
        super(code);
    }
}
