/*
 * Invoke takes the Composer from its first argument and calls one of three composables selected by
 * kind. It casts the stored Object fields to the types that composable expects, so a field of the
 * wrong type for its kind fails with ClassCastException. Each branch returns Unit.
 */
package app.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.colors.StickyNotification;

import androidx.compose.runtime.RecomposeScopeImplKt;

import my.beeline.hub.core_identification.IdentificationScreenProvider;

import partners.kaspi.KaspiPayButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.feature.buynumber.root.BuyNumberRootScreenKt;
import my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent;

public final class BuyNumberLambda implements Function2 {
    /**
     * 0 renders the notification item, 1 the root screen, and any other value the button.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Modifier modifier;

    public BuyNumberLambda(int generation, int kind, Modifier modifier, Object first, Object second) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // kind selects which composable this lambda renders
        switch (this.kind) {
            case 0:
                NotificationSwipeableContentKt.NotificationOtherItem(
                    (Function2) this.first,
                    (StickyNotification.StickyNotificationModel) this.second,
                    this.modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 1:
                // Requires the modifier to be Modifier.Companion itself; the trailing 0 is passed
                // unchanged as the callee's last argument.
                BuyNumberRootScreenKt.BuyNumberRootScreen(
                    (DefaultBuyNumberComponent) this.first,
                    (IdentificationScreenProvider) this.second,
                    (Modifier.Companion) this.modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1),
                    0);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here.
            default:
                // Argument order differs from the other branches: the modifier leads, followed by
                // first as the String and second as the Function0.
                KaspiPayButtonKt.kaspiButton(
                    this.modifier,
                    (String) this.first,
                    (Function0) this.second,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(385),
                    0);
                return Unit.INSTANCE;
        }
    }
}
