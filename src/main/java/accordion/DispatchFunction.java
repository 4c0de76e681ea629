/*
 * A Compose content lambda that switches on variant to call one of five composables, casting the
 * stored first and second values to the types that composable expects. The composer arrives as
 * invoke's first argument, and the second argument is ignored. Each branch finishes by returning
 * Unit.INSTANCE.
 */
package accordion;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.banner2.HeaderData;
import app.dashboard.Notification2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.hitter.compose.PlaylistHeaderLayoutKt;
import app.payments.services.PaymentServices;
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.PaymentServicesContentKt;
import app.jallevio.ui.OpenJalleVioContract;
import my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard.OpenJalleVioKt;
import kotlin.Unit;
import my.beeline.hub.ui.dashboard.components.NotificationKt;

// Renders one of several composables, chosen by variant.
public final class DispatchFunction implements Function2 {

    /**
     * Picks the composable branch in invoke, and so fixes which runtime types first, second and
     * modifier must have.
     */
    public final int variant;

    public final Modifier modifier;

    /**
     * Untyped until invoke casts it, so a value that doesn't match the variant fails only at
     * render time with a ClassCastException.
     */
    public final Object first;

    public final Object second;

    /**
     * The flags argument is accepted but never stored or read.
     */
    public DispatchFunction(int flags, int variant, Modifier modifier, Object obj, Object obj2) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // Variants 0 and 1 cast the modifier to Modifier.Companion, so they need that type; any variant above
        // 3 falls through to the notification renderer.
        switch (variant) {
            case 0:
                // Cases 0 to 2 derive their changed bits from 1, while case 3 and the default
                // derive them from 385.
                int accordionFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AccordeonComponentKt.AccordeonComponent((String) this.first, (String) this.second, (Modifier.Companion) this.modifier, composer, accordionFlags, 0);
                return Unit.INSTANCE;
            case 1:
                int headerFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PlaylistHeaderLayoutKt.PlaylistHeader((HeaderData) this.first, (Function0) this.second, (Modifier.Companion) this.modifier, composer, headerFlags);
                return Unit.INSTANCE;
            case 2:
                int cardFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // From this case on the modifier is passed uncast, so any Modifier works here,
                // unlike cases 0 and 1.
                OpenJalleVioKt.OpenJalleVio((OpenJalleVioContract.State2) this.first, (Function0) this.second, this.modifier, composer, cardFlags);
                return Unit.INSTANCE;
            case 3:
                int servicesFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                PaymentServicesContentKt.paymentServicesContent((PaymentServices.PaymentServicesState) this.first, (Function1) this.second, this.modifier, composer, servicesFlags);
                return Unit.INSTANCE;
            // Reached by every variant other than 0 to 3, including negative values.
            default:
                int notificationFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                NotificationKt.Notification((Notification2) this.first, (Function2) this.second, this.modifier, composer, notificationFlags);
                return Unit.INSTANCE;
        }
    }
}
