package app.tabs4;

import app.util3.ButtonSettings;

import base.Pair2;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import my.beeline.hub.ui.b2b.notification.viewholders.BillItemViewHolder;
import my.beeline.hub.ui.b2b.notification.viewholders.BillSummaryViewHolder;

public final class TabBarConfig extends ButtonSettings {
    public TabBarConfig(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Class<? extends DisplayItem>[] modelClasses() {
        return new Class[]{BillItemViewHolder.BillItemModel.class, BillSummaryViewHolder.BillSummaryModel.class};
    }

    @Override
    public final Pair2<Class<? extends DisplayViewHolder>, Integer>[] viewHolderBindings() {
        return new Pair2[]{new Pair2<>(BillItemViewHolder.class, Integer.valueOf(2131558742)), new Pair2<>(BillSummaryViewHolder.class, Integer.valueOf(2131558743))};
    }
}
