/*
 * Replays the bottom sheet content call with the eleven arguments captured at construction, so the
 * same call can run again when its scope recomposes. Only the composer is taken from invoke, and
 * the second argument is ignored. Arguments are forwarded in exactly the constructor's order, so
 * any reordering here must match ExtraInternetPackageBottomSheetKt.
 */
package app.priceplan.usages;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;

public final class PricePlanUsageContentLambda implements Function2 {
    public final String $amount;
    public final String $buttonText;
    public final Function0 $onBackClicked;
    public final Function0 $onConnectClicked;
    public final Function1 $onPackageClicked;
    public final String $price;
    public final String $subtitle;
    public final ImmutableList $this_apply;
    public final String $title;
    public final PackageSelectionState $this_PricePlanUsageContent;
    public final Modifier $modifier;

    public PricePlanUsageContentLambda(PackageSelectionState packageSelectionState, String title, ImmutableList event, String subtitle, String price, String amount, String buttonText, Function1 onPackageClicked, Function0 onBackClicked, Modifier modifier, Function0 onConnectClicked, int changed) {
        this.$this_PricePlanUsageContent = packageSelectionState;
        this.$title = title;
        // Stores the list passed as event, which becomes the third argument of the replayed call.
        this.$this_apply = event;
        this.$subtitle = subtitle;
        this.$price = price;
        this.$amount = amount;
        this.$buttonText = buttonText;
        this.$onPackageClicked = onPackageClicked;
        this.$onBackClicked = onBackClicked;
        this.$modifier = modifier;
        this.$onConnectClicked = onConnectClicked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from a fixed value passed through updateChangedFlags, not from the
        // constructor's changed argument, which is not stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(805306369);
        ExtraInternetPackageBottomSheetKt.b2bExtraInternetPackageBottomSheetContent(this.$this_PricePlanUsageContent, this.$title, this.$this_apply, this.$subtitle, this.$price, this.$amount, this.$buttonText, this.$onPackageClicked, this.$onBackClicked, this.$modifier, this.$onConnectClicked, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
