/*
 * Supplies the view-holder registry for a set of hub screens: the dashboard notification card,
 * payment and service rows, price-plan bundle rows, and price-plan v2 items. It does this through
 * two overrides on ViewHolderFactory that return parallel arrays lining up by index. getViewTypes
 * gives the eleven model classes. getViewHolderEntries gives the eleven holder classes, each
 * paired with an integer. The two arrays must keep the same length and order, because position
 * alone links a model to its holder.
 */
package feature.modules;

import factory.ViewHolderFactory;

import my.beeline.hub.ui.main.dashboard.viewholders.NotificationViewHolder;
import app.display.DisplayItem;
import app.display.DisplayViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleHeaderViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleIconViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleTextViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundleUnlimViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundlesViewHolder;
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder;

import my.beeline.hub.ui.main.offers.priceplanv2.list.item.PricePlanListItemFeatureSocialsViewHolder;
import my.beeline.hub.ui.main.offers.priceplanv2.list.item.SuperPowerInfoItemViewHolder;

import kotlin.Pair;

import payment2.PaymentViewHolder;
import payment2.ServiceViewHolder;

public final class HubFeatureModule extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // Each model here has a matching holder in getViewHolderEntries, listed in the same order;
        // adding one means adding both.
        return new Class[]{NotificationViewHolder.NotificationModel.class, ServiceViewHolder.ServiceModel.class, TextValueViewHolder.TextValueModel.class, BundlesViewHolder.BundleModel.class, PaymentViewHolder.PaymentViewModel.class, BundleHeaderViewHolder.BundleHeaderModel.class, BundleTextViewHolder.BundleTextModel.class, BundleIconViewHolder.BundleIconModel.class, BundleUnlimViewHolder.BundleUnlimModel.class, PricePlanListItemFeatureSocialsViewHolder.PricePlanListItemFeatureSocialsModel.class, SuperPowerInfoItemViewHolder.SuperPowerInfoItemModel.class};
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // Entry i belongs to model i in getViewTypes. For example, index 0 pairs
        // NotificationViewHolder with 2131558797 for NotificationModel, and index 10 pairs
        // SuperPowerInfoItemViewHolder with 2131558527 for SuperPowerInfoItemModel. Reordering one
        // array without the other attaches models to the wrong holders.
        return new Pair[]{new Pair<>(NotificationViewHolder.class, 2131558797), new Pair<>(ServiceViewHolder.class, 2131559006), new Pair<>(TextValueViewHolder.class, 2131558499), new Pair<>(BundlesViewHolder.class, 2131558477), new Pair<>(PaymentViewHolder.class, 2131558885), new Pair<>(BundleHeaderViewHolder.class, 2131558747), new Pair<>(BundleTextViewHolder.class, 2131558753), new Pair<>(BundleIconViewHolder.class, 2131558748), new Pair<>(BundleUnlimViewHolder.class, 2131558754), new Pair<>(PricePlanListItemFeatureSocialsViewHolder.class, 2131558821), new Pair<>(SuperPowerInfoItemViewHolder.class, 2131558527)};
    }

    public HubFeatureModule(int id) {
        super();
    }
}
