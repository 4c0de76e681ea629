package app.ui.navigation;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import factory.ViewHolderFactory;

import kotlin.Pair;

public final class TelneRoTicketsFeature extends ViewHolderFactory {
    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // Pairs the view holder with its layout resource; ReceiptItemDisplayModel, listed in
        // getViewTypes, is the matching item type.
        return new Pair[]{new Pair(ReceiptItemViewHolder.class, Integer.valueOf(2131558786))};
    }

    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        return new Class[]{ReceiptItemViewHolder.ReceiptItemDisplayModel.class};
    }

    public TelneRoTicketsFeature(int i) {
        super();
    }
}
