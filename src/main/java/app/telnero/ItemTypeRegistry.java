package app.telnero;

import factory.ViewHolderFactory;

import kotlin.Pair;

import app.display.DisplayItem;

import app.display.DisplayViewHolder;

/**
 * Registers one display model with one view holder and its layout resource.
 */
public final class ItemTypeRegistry extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // Entries here pair by index with getViewHolderEntries, so both arrays must keep the same order
        // and length.
        return new Class[]{TelneRoTicketsViewHolder.TelneRoTicketsDisplayModel.class};
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        return new Pair[]{new Pair(TelneRoTicketsViewHolder.class, 2131558787)};
    }

    public ItemTypeRegistry(int i) {
        super();
    }
}
