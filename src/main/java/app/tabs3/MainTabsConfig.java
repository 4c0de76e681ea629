package app.tabs3;

import factory.ViewHolderFactory;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import app.ui.adapters.DateFilterViewHolder;
import app.ui.adapters.ChartViewHolder;
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoChartViewHolder;
import app.ui.adapters.ToggleHolder;
import app.ui.adapters.TransactionHistoryHolder;
import app.ui.adapters.TimestampViewHolder;
import app.ui.adapters.EmptyDataViewHolder;

import kotlin.Pair;

/**
 * Tab config with seven entries, the date filter first and the empty data item last.
 */
public final class MainTabsConfig extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // Each model here sits at the same index as its view holder in getViewHolderEntries, so a
        // reorder or insertion must be made in both arrays.
        return new Class[]{DateFilterViewHolder.DateFilterModel.class, ChartViewHolder.ChartModel.class, BundleInfoChartViewHolder.BundleInfoChartModel.class, ToggleHolder.ToggleModel.class, TransactionHistoryHolder.TransactionHistoryModel.class, TimestampViewHolder.TimestampModel.class, EmptyDataViewHolder.EmptyDataModel.class};
    }

    /**
     * Holders that also appear in the other configs use the same layout id there, such as
     * DateFilterViewHolder always with 2131558769.
     */
    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // each view holder paired with its layout resource id
        return new Pair[]{new Pair(DateFilterViewHolder.class, Integer.valueOf(2131558769)), new Pair(ChartViewHolder.class, Integer.valueOf(2131558749)), new Pair(BundleInfoChartViewHolder.class, Integer.valueOf(2131558750)), new Pair(ToggleHolder.class, Integer.valueOf(2131558866)), new Pair(TransactionHistoryHolder.class, Integer.valueOf(2131558868)), new Pair(TimestampViewHolder.class, Integer.valueOf(2131558863)), new Pair(EmptyDataViewHolder.class, Integer.valueOf(2131558778))};
    }

    public MainTabsConfig(int i) {
        super();
    }
}
