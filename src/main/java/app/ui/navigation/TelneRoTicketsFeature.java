package app.ui.navigation;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import app.util3.ButtonSettings;

import kotlin.Pair;

public final class TelneRoTicketsFeature extends ButtonSettings {
    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderLayouts() {
        // Pairs the view holder with its layout resource; ReceiptItemModel, listed in
        // getItemClasses, is the matching item type.
        return new Pair[]{new Pair(ReceiptItemViewHolder.class, Integer.valueOf(2131558786))};
    }

    @Override
    public final Class<? extends DisplayItem>[] getItemClasses() {
        return new Class[]{ReceiptItemViewHolder.ReceiptItemModel.class};
    }

    public TelneRoTicketsFeature(int i) {
        super(i);
    }
}
