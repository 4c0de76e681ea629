/*
 * Registers with ViewHolderFactory two model types from the bill notification view holders, plus
 * two entries that each pair a view holder class with an integer.
 */
package app.tabs4;

import factory.ViewHolderFactory;

import kotlin.Pair;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import my.beeline.hub.ui.b2b.notification.viewholders.BillItemViewHolder;
import my.beeline.hub.ui.b2b.notification.viewholders.BillSummaryViewHolder;

public final class TabBarConfig extends ViewHolderFactory {
    public TabBarConfig(int layoutId) {
        super();
    }

    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // Lists the item model before the summary model, in the same order as the holder entries
        // below. Each call allocates a new array.
        return new Class[]{BillItemViewHolder.BillItemModel.class, BillSummaryViewHolder.BillSummaryModel.class};
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // Pairs BillItemViewHolder and BillSummaryViewHolder each with its own fixed Integer. A
        // fresh array is returned per call.
        return new Pair[]{new Pair<>(BillItemViewHolder.class, Integer.valueOf(2131558742)), new Pair<>(BillSummaryViewHolder.class, Integer.valueOf(2131558743))};
    }
}
