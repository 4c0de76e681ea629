package app.detailing.navigation;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import kotlin.Pair;
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.TimestampViewHolder;
import app.ui.adapters.TransactionHistoryHolder;
import factory.ViewHolderFactory;

public final class FragmentRegistry extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // Matched by index with getViewHolderEntries, so reordering one array without the other pairs
        // a model with the wrong holder.
        return new Class[]{TransactionHistoryHolder.TransactionHistoryModel.class, TimestampViewHolder.TimestampModel.class};
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // Each holder is paired with its layout resource id. The order must follow getViewTypes.
        return new Pair[]{new Pair<>(TransactionHistoryHolder.class, Integer.valueOf(2131558868)), new Pair<>(TimestampViewHolder.class, Integer.valueOf(2131558863))};
    }

    public FragmentRegistry(int i) {
        super();
    }
}
