/*
 * Holds one of nine Compose rendering calls behind a Function2: the constructor records a variant
 * and two untyped arguments, and invoke casts the incoming object to Composer, selects the call by
 * variant, casts first and second to that call's parameter types and returns Unit.INSTANCE.
 * Variants 1, 2, 4, 5 and 6 and the default branch call renderContent on a component object in
 * first, with a Modifier in second. Variants 0, 3 and 7 call top-level composable functions
 * instead. All fields are final, so repeated invocations render the same arguments.
 */
package app.wellatec.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import app.features.DeliveryMnpComponentImpl;
import extrapackage.DefaultB2BPricePlanUsageComponent;
import app.fmc.constructor.AvailableFmcPricePlan;
import app.fmc.constructor2.MobileConnectionComponentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.lifestyle.di.DefaultLifestyleComponent;
import ui.login.content.LoginAction;
import ui.login.content.LoginContentKt;
import my.beeline.hub.feature.b2broaming.ui.connected.DefaultB2BConnectedRoamingServiceDetailsComponent;
import my.beeline.hub.feature.deeplink.impl.DefaultDeeplinkComponent;
import my.beeline.hub.telcosdui.data.dto.ListIconsTextVerticalDto;
import velveria.detail.PricePlanDetailsComponentImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeeplinkComposable implements Function2 {
    /**
     * 0 to 7 pick a specific branch; anything else, such as 8 or -1, runs the default branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Only variant, first and second are stored, with no type checks; pairing a variant with
     * arguments of the wrong types fails as a ClassCastException inside invoke, not here.
     */
    public DeeplinkComposable(Object first, int changed, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Each branch derives its flags from a fixed constant through Compose's updateChangedFlags: 49
     * for variant 0, 1 for variants 3 and 7, and 7 for every renderContent call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        int variant = this.variant;
        Composer composer = (Composer) rawComposer;
        switch (variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                ListIconsTextVerticalKt.ListIconsTextVertical((ListIconsTextVerticalDto) first, (Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                Modifier modifier = (Modifier) second;
                ((DeliveryMnpComponentImpl) first).renderContent(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultDeeplinkComponent) first).renderContent((Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            // Neither argument is a Modifier here: first must be a String and second an
            // AvailableFmcPricePlan.
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                MobileConnectionComponentKt.MobileConnectionPricePlan((String) first, (AvailableFmcPricePlan) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                Modifier modifier = (Modifier) second;
                ((DefaultB2BConnectedRoamingServiceDetailsComponent) first).renderContent(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                Modifier modifier = (Modifier) second;
                ((PricePlanDetailsComponentImpl) first).renderContent(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultLifestyleComponent) first).renderContent((Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            // second must be a Function0, handed to LoginActionRow together with the LoginAction
            // in first.
            case 7: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                LoginContentKt.LoginActionRow((LoginAction) first, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            }
            // Example: variant 8 lands here, so first must be a DefaultB2BPricePlanUsageComponent
            // and second a Modifier.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultB2BPricePlanUsageComponent) first).renderContent((Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
