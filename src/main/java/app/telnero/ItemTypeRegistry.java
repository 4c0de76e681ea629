package app.telnero;

import app.util3.ButtonSettings;

import common.Pair2;

import app.display.DisplayItem;

import app.display.DisplayViewHolder;

/**
 * Registers one display model with one view holder and its layout resource.
 */
public final class ItemTypeRegistry extends ButtonSettings {
    @Override
    public final Class<? extends DisplayItem>[] getItemClasses() {
        // Entries here pair by index with getItemLayouts, so both arrays must keep the same order
        // and length.
        return new Class[]{TelneRoTicketsViewHolder.TelneRoTicketsDisplayModel.class};
    }

    @Override
    public final Pair2<Class<? extends DisplayViewHolder>, Integer>[] getItemLayouts() {
        return new Pair2[]{new Pair2(TelneRoTicketsViewHolder.class, 2131558787)};
    }

    public ItemTypeRegistry(int i) {
        super(i);
    }
}
