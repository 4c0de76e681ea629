/*
 * Row click listener for two list adapters, chosen by a fixed selector: for 0 it reports the
 * clicked price plan's id to the adapter's item-click callback, otherwise it hands the clicked
 * Card to the bottom-sheet adapter's callback.
 */
package my.beeline.selfservice.ui.buynumber.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import my.beeline.hub.data.models.payment.Card;
import my.beeline.selfservice.entity.number.PricePlanItem;

import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetAdapter;

/**
 * For selector 0 owner must be a ShortVelveRiaAdapter and item a PricePlanItem; otherwise a
 * RecyclerBottomSheetAdapter and a Card.
 */
public final class PricePlanClickListener implements View.OnClickListener {

    public final int selector;
    public final Object item;
    /**
     * Stored as the common RecyclerView.Adapter type and narrowed by cast in onClick according to
     * the selector.
     */
    public final RecyclerView.Adapter owner;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                Function1<String, Unit> itemClick = ((ShortVelveRiaAdapter) this.owner).getItemClick();
                // The item-click callback is optional; when it is null the click is silently
                // ignored.
                if (itemClick != null) itemClick.invoke(((PricePlanItem) this.item).getId());
                return;
            default:
                ((RecyclerBottomSheetAdapter) this.owner).getRecyclerBottomSheetCallback().onItemClick((Card) this.item);
                return;
        }
    }

    /**
     * Types are not checked here; a mismatch with the selector throws ClassCastException only when
     * the row is clicked.
     */
    public PricePlanClickListener(RecyclerView.Adapter adapter, Object item, int selector) {
        this.selector = selector;
        this.owner = adapter;
        this.item = item;
    }
}
