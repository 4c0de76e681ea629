/*
 * Registers eleven price-plan, notification, roaming and socials row types with the shared
 * view-holder factory. getViewTypes gives the model classes it accepts, and getViewHolderEntries
 * gives the holder class and layout for each one. Both arrays follow one order: the model at index
 * n is nested in the holder at index n.
 */
package app.bindings;

import factory.ViewHolderFactory;

import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder;
import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleHeaderViewHolder;
import app.priceplan.BundleIconViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleTextViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleUnlimViewHolder;
import app.priceplan.BundleWithoutValueViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundlesViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder;
import my.beeline.hub.ui.roaming.countries.CountriesButtonViewHolder;
import my.beeline.hub.ui.b2b.priceplan.PostpaidAccessViewHolder;
import qC.PricePlanFeatureSocialsViewHolder;

import kotlin.Pair;

public final class MainScreenBindings extends ViewHolderFactory {
    @Override
    public Class<? extends DisplayItem>[] getViewTypes() {
        // A new row type needs its model added here and its holder added below at the same
        // position, so the two arrays stay parallel.
        return new Class[]{BundlesViewHolder.BundleModel.class, BundleHeaderViewHolder.BundleHeaderModel.class, BundleTextViewHolder.BundleTextModel.class, BundleIconViewHolder.BundleIconModel.class, BundleUnlimViewHolder.BundleUnlimModel.class, BundleWithoutValueViewHolder.BundleWithoutValueModel.class, TextValueViewHolder.TextValueModel.class, NotificationViewHolder.NotificationModel.class, PostpaidAccessViewHolder.PostpaidAccessModel.class, CountriesButtonViewHolder.CountriesButtonModel.class, PricePlanFeatureSocialsViewHolder.PricePlanListItemFeatureSocialsModel.class};
    }

    // Each view holder paired with its layout resource.
    @Override
    public Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // Integer.valueOf boxes each layout id because Pair holds objects, not primitive ints.
        return new Pair[]{new Pair(BundlesViewHolder.class, Integer.valueOf(2131558477)), new Pair(BundleHeaderViewHolder.class, Integer.valueOf(2131558747)), new Pair(BundleTextViewHolder.class, Integer.valueOf(2131558753)), new Pair(BundleIconViewHolder.class, Integer.valueOf(2131558748)), new Pair(BundleUnlimViewHolder.class, Integer.valueOf(2131558754)), new Pair(BundleWithoutValueViewHolder.class, Integer.valueOf(2131558756)), new Pair(TextValueViewHolder.class, Integer.valueOf(2131558499)), new Pair(NotificationViewHolder.class, Integer.valueOf(2131558797)), new Pair(PostpaidAccessViewHolder.class, Integer.valueOf(2131558813)), new Pair(CountriesButtonViewHolder.class, Integer.valueOf(2131558837)), new Pair(PricePlanFeatureSocialsViewHolder.class, Integer.valueOf(2131558821))};
    }

    /**
     * The constructor sets no state of its own.
     */
    public MainScreenBindings(int i) {
        super();
    }
}
