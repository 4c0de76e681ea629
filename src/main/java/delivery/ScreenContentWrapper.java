/*
 * Replays one of two screen calls with stored arguments, chosen by type: 0 draws the delivery
 * screen, and any other value draws the price plan offer screen. It casts the stored component and
 * modifier to the types that each screen takes.
 */
package delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import priceplan3.PricePlanOfferComponentImpl;
import priceplan3.PricePlanOfferScreenKt;

public final class ScreenContentWrapper implements Function2 {
    public final Object $component;
    public final int $processed;
    public final int $type;
    public final Modifier $modifier;

    public ScreenContentWrapper(Object obj, Modifier modifier, int changed, int type) {
        this.$type = type;
        this.$component = obj;
        this.$modifier = modifier;
        this.$processed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Type 1, 5 or -1 all draw the price plan offer screen.
        switch (this.$type) {
            case 0:
                Composer composer = (Composer) obj;
                // ORing 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them; stored flags of 6 become 7, while 7 stays 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$processed | 1);
                // This branch casts the modifier to Modifier.Companion, so a chained modifier
                // stored with type 0 throws ClassCastException.
                DeliveryScreenKt.deliveryScreen((DeliveryComponentImpl) this.$component, (Modifier.Companion) this.$modifier, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.$processed | 1);
                PricePlanOfferScreenKt.PricePlanOfferScreen((PricePlanOfferComponentImpl) this.$component, this.$modifier, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
