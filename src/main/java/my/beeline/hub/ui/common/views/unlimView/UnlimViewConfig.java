/*
 * Binds HandlerEntry.Companion items to the HandlerEntry view holder, which inflates
 * unlim_widget_entry_view.
 */
package my.beeline.hub.ui.common.views.unlimView;

import adapters.ViewTypeAdapter;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import kotlin.Pair;

import my.beeline.hub.R;

public final class UnlimViewConfig extends ViewTypeAdapter {
    /**
     * The int is passed unchanged to ViewTypeAdapter.
     */
    public UnlimViewConfig(int i) {
        super(i);
    }

    @Override
    public final Class<? extends DisplayItem>[] getItemClasses() {
        return new Class[]{HandlerEntry.Companion.class};
    }

    // Each view holder class paired with the layout it inflates
    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getHolderLayouts() {
        return new Pair[]{new Pair(HandlerEntry.class, Integer.valueOf((int) R.layout.unlim_widget_entry_view))};
    }
}
