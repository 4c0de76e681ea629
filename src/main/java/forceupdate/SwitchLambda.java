/*
 * Restart lambda that picks one of three composable calls by kind and casts its two captured
 * objects to the types that call needs. Kind 1 renders a DefaultExchangeComponent and kind 0 a
 * DefaultForceUpdateComponent. Any other kind calls AvailableServicesContent with a subscription
 * UI state and a composable function.
 */
package forceupdate;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.lifecycle.observers.DefaultExchangeComponent;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import purchase.OrderViewModel;

import my.beeline.hub.feature.subscription.ui.SubscriptionScreenKt;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public SwitchLambda(Object owner, int unused, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer)changedObject).getClass();
        // Java matches cases by value, not by position, so default placed before case 0 does not
        // stop kind 0 from reaching its own branch.
        switch (kind){
            case 1:
                // 7 sets the lowest bit plus bits 1 and 2, while the default branch passes only
                // the lowest bit.
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                Modifier modifier = (Modifier) argument;
                ((DefaultExchangeComponent) owner).renderContent(modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SubscriptionScreenKt.AvailableServicesContent((OrderViewModel.SubscriptionUiState) owner,
                        (Function2) argument, composer, changed2);
                return Unit.INSTANCE;
            case 0:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultForceUpdateComponent) owner).renderContent((Modifier)  argument, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
