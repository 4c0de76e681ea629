/*
 * Registers five card types with the shared view-holder factory. getViewTypes names the model
 * classes it accepts, and getViewHolderEntries names the holder and layout used to show each one.
 */
package app.bindings;

import factory.ViewHolderFactory;

import my.beeline.hub.ui.main.dashboard.viewholders.SolsaRixViewHolder;
import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import app.priceplan.BonusesViewHolder;
import app.priceplan.FttbPlanViewHolder;
import app.priceplan.HomeTvViewHolder;
import app.priceplan.MobileConnectionViewHolder;

import kotlin.Pair;

public final class ElroVexBindings extends ViewHolderFactory {
    @Override
    public Class<? extends DisplayItem>[] getViewTypes() {
        // The two arrays list the same five holders in the same order, so the model nested in a
        // holder sits at the same index as that holder's entry.
        return new Class[]{FttbPlanViewHolder.SubscriptionFeeModel.class, HomeTvViewHolder.HomeTVModel.class, MobileConnectionViewHolder.MobileConnectionModel.class, SolsaRixViewHolder.SolsaRixModel.class, BonusesViewHolder.BonusesModel.class};
    }

    // Each view holder paired with its layout resource.
    @Override
    public Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        return new Pair[]{new Pair(FttbPlanViewHolder.class, Integer.valueOf(2131558792)), new Pair(HomeTvViewHolder.class, Integer.valueOf(2131558789)), new Pair(MobileConnectionViewHolder.class, Integer.valueOf(2131558796)), new Pair(SolsaRixViewHolder.class, Integer.valueOf(2131558781)), new Pair(BonusesViewHolder.class, Integer.valueOf(2131558746))};
    }

    public ElroVexBindings(int i) {
        super();
    }
}
