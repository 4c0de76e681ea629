/*
 * Keeps the owner's selectedServiceIds in step with checkboxes whose tag holds a service id, then
 * asks the owner to refresh the selected offer.
 */
package app.priceplan.constructor;

import android.widget.CompoundButton;

public final class TagCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PricePlanConstructorViewModel2 owner;

    public TagCheckedListener(PricePlanConstructorViewModel2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        Object tag = view.getTag();
        // A missing or non-String tag makes the change a no-op, so the offer is not recomputed.
        String serviceId = tag instanceof String ? (String) tag : null;
        if (serviceId == null) {
            return;
        }
        if (isChecked) {
            this.owner.selectedServiceIds.add(serviceId);
        } else {
            this.owner.selectedServiceIds.remove(serviceId);
        }
        this.owner.updateSelectedOffer();
    }
}
