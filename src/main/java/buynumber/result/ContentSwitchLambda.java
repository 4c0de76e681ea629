/*
 * Runs with a Composer and draws one of three composables from three captured objects, chosen by
 * kind. Kind 0 draws a dynamic element container, kind 1 a plan option card header, and any other
 * kind an offer card. The captured objects must match the types each branch casts to, or invoke
 * throws ClassCastException.
 */
package buynumber.result;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.fmc.constructor2.CommonComponentsKt;

import app.fmc.constructor.FmcConstructorViewModel;
import app.fmc.constructor.PlanOption;

import kotlin.Unit;

import lifestyle.OfferCardKt;

import app.lifestyle.di.LifestyleComponent;

import my.beeline.hub.coredata.models.ImmutableList;

public final class ContentSwitchLambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The changed value is dropped; each branch passes its own constant through updateChangedFlags
     * when it calls its composable.
     */
    public ContentSwitchLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                DynamicElementHandlerKt.DynamicElementContainer((ImmutableList) this.first, (kotlin.jvm.functions.Function1) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(3457));
                return Unit.INSTANCE;
            case 1:
                CommonComponentsKt.cardHeader((Modifier.Companion) this.first, (PlanOption) this.second, (FmcConstructorViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, OfferCard also takes a trailing int, which is passed
                // here as 0.
                OfferCardKt.OfferCard((LifestyleComponent.State) this.first, (androidx.compose.runtime.snapshots.SnapshotStateList) this.second, (Modifier.Companion) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(49), 0);
                return Unit.INSTANCE;
        }
    }
}
