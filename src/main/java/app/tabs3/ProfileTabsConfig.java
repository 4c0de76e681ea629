package app.tabs3;

import factory.ViewHolderFactory;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import app.ui.adapters.DateFilterViewHolder;
import app.ui.adapters.BalanceViewHolder;
import app.ui.adapters.ToggleHolder;
import app.ui.adapters.TransactionGroupHolder;
import app.ui.adapters.TransactionHistoryHolder;
import app.ui.adapters.TimestampViewHolder;
import app.ui.adapters.EmptyDataViewHolder;

import kotlin.Pair;

/**
 * Tab config that shows a balance item and a transaction group instead of the chart items.
 */
public final class ProfileTabsConfig extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // Seven models, index aligned with getViewHolderEntries; BalanceViewHolder's model is
        // IncomingOutgoingBalanceModel, not a model named after the holder.
        return new Class[]{DateFilterViewHolder.DateFilterModel.class, BalanceViewHolder.IncomingOutgoingBalanceModel.class, ToggleHolder.ToggleModel.class, TransactionGroupHolder.TransactionGroupModel.class, TransactionHistoryHolder.TransactionHistoryModel.class, TimestampViewHolder.TimestampModel.class, EmptyDataViewHolder.EmptyDataModel.class};
    }

    /**
     * Keep this array the same length and order as getViewTypes, so each pair lines up with its
     * model by position.
     */
    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // each view holder paired with its layout resource id
        return new Pair[]{new Pair(DateFilterViewHolder.class, Integer.valueOf(2131558769)), new Pair(BalanceViewHolder.class, Integer.valueOf(2131558790)), new Pair(ToggleHolder.class, Integer.valueOf(2131558866)), new Pair(TransactionGroupHolder.class, Integer.valueOf(2131558869)), new Pair(TransactionHistoryHolder.class, Integer.valueOf(2131558868)), new Pair(TimestampViewHolder.class, Integer.valueOf(2131558863)), new Pair(EmptyDataViewHolder.class, Integer.valueOf(2131558778))};
    }

    public ProfileTabsConfig(int i) {
        super();
    }
}
