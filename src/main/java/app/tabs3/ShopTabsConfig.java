package app.tabs3;

import factory.ViewHolderFactory;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import app.ui.adapters.BundleInfoLineViewHolder;
import app.ui.adapters.SubLineViewHolder;

import kotlin.Pair;

/**
 * Tab config for the shop screen, listing which display item models it shows and the layout for
 * each view holder.
 */
public final class ShopTabsConfig extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // Order matches getViewHolderEntries, with each model class standing at the same index as its
        // view holder's pair there.
        return new Class[]{BundleInfoLineViewHolder.BundleInfoLineModel.class, SubLineViewHolder.BundleInfoSubLineModel.class};
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // each view holder paired with its layout resource id
        return new Pair[]{new Pair(BundleInfoLineViewHolder.class, Integer.valueOf(2131558751)), new Pair(SubLineViewHolder.class, Integer.valueOf(2131558752))};
    }

    public ShopTabsConfig(int i) {
        super();
    }
}
