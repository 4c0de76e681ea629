package app.subscriptions;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import factory.ViewHolderFactory;
import app.ui.adapters.ChartViewHolder;
import app.ui.adapters.TimestampViewHolder;
import app.ui.adapters.TransactionHistoryHolder;

import kotlin.Pair;

/**
 * Registers the subscription screen's item models and, separately, the holder classes with their
 * layout resources.
 */
public final class ModuleRegistry extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // Lists the model classes this registry accepts; the holders that render them are paired
        // with layouts in getViewHolderEntries.
        return new Class[] {
                ChartViewHolder.ChartModel.class,
                TransactionHistoryHolder.TransactionHistoryModel.class,
                TimestampViewHolder.TimestampModel.class
        };
    }

    public ModuleRegistry(int i) {
        super();
    }

    /**
     * Each pair maps a holder class to the layout resource id it inflates; a holder without an
     * entry here gets no layout from this registry.
     */
    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // each holder paired with its layout resource id
        return new Pair[]{
                new Pair(app.ui.adapters.ChartViewHolder.class, Integer.valueOf(2131558749)),
                new Pair(TransactionHistoryHolder.class, Integer.valueOf(2131558868)),
                new Pair(TimestampViewHolder.class, Integer.valueOf(2131558863))
        };
    }
}
