/*
 * View click listener that carries an owner and an item and routes each click by selector: 0
 * treats them as a DeliveryTypesAdapter and a DeliveryType and calls
 * DeliveryTypesAdapter.Holder.handleItemClick, while any other value treats them as an
 * EsimDescriptionFragment and a B2BDetalizationStore and calls onSubmitEmailClick.
 */
package my.beeline.selfservice.ui.buynumber.adapters;

import android.view.View;

import databinding.B2BDetalizationStore;

import my.beeline.selfservice.entity.DeliveryType;
import my.beeline.selfservice.ui.buynumber.esim.EsimDescriptionFragment;

public final class DeliveryTypeClickListener implements View.OnClickListener {

    public final int selector;
    public final Object item;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                DeliveryTypesAdapter.Holder.handleItemClick((DeliveryTypesAdapter) this.owner, (DeliveryType) this.item, view);
                return;
            default:
                EsimDescriptionFragment.onSubmitEmailClick((EsimDescriptionFragment) this.owner, (B2BDetalizationStore) this.item, view);
                return;
        }
    }

    /**
     * Parameter order is owner, selector, item; no types are checked here, so a pairing that does
     * not match the selector only shows up as a ClassCastException on click.
     */
    public DeliveryTypeClickListener(Object owner, int selector, Object item) {
        this.selector = selector;
        this.owner = owner;
        this.item = item;
    }
}
