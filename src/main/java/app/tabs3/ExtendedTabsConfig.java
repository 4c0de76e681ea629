/*
 * Sets up a view holder factory with eight models and eight holder and layout pairs. These are the
 * compact set plus a transaction group holder placed between toggle and transaction history.
 * Models and pairs are listed in matching order, so each model's index equals its holder's.
 */
package app.tabs3;

import factory.ViewHolderFactory;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import app.ui.adapters.DateFilterViewHolder;
import app.ui.adapters.ChartViewHolder;
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoChartViewHolder;
import app.ui.adapters.ToggleHolder;
import app.ui.adapters.TransactionGroupHolder;
import app.ui.adapters.TransactionHistoryHolder;
import app.ui.adapters.TimestampViewHolder;
import app.ui.adapters.EmptyDataViewHolder;

import kotlin.Pair;

public final class ExtendedTabsConfig extends ViewHolderFactory {
    /**
     * Putting TransactionGroupModel at index 4 moves transaction history, timestamp and empty data
     * to indexes 5 through 7, and getViewHolderEntries shifts the same way.
     */
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        return new Class[]{DateFilterViewHolder.DateFilterModel.class, ChartViewHolder.ChartModel.class, BundleInfoChartViewHolder.BundleInfoChartModel.class, ToggleHolder.ToggleModel.class, TransactionGroupHolder.TransactionGroupModel.class, TransactionHistoryHolder.TransactionHistoryModel.class, TimestampViewHolder.TimestampModel.class, EmptyDataViewHolder.EmptyDataModel.class};
    }

    /**
     * TransactionGroupHolder has its own layout id and sits at index 4, like its model.
     */
    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // each view holder paired with its layout resource id
        return new Pair[]{new Pair(DateFilterViewHolder.class, Integer.valueOf(2131558769)), new Pair(ChartViewHolder.class, Integer.valueOf(2131558749)), new Pair(BundleInfoChartViewHolder.class, Integer.valueOf(2131558750)), new Pair(ToggleHolder.class, Integer.valueOf(2131558866)), new Pair(TransactionGroupHolder.class, Integer.valueOf(2131558869)), new Pair(TransactionHistoryHolder.class, Integer.valueOf(2131558868)), new Pair(TimestampViewHolder.class, Integer.valueOf(2131558863)), new Pair(EmptyDataViewHolder.class, Integer.valueOf(2131558778))};
    }

    /**
     * The int argument is ignored.
     */
    public ExtendedTabsConfig(int i) {
        super();
    }
}
