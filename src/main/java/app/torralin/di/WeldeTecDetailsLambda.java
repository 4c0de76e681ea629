/*
 * Packs one of four Compose screen calls into a two-argument function of Composer and flags,
 * chosen by kind. Each branch casts first and second to the types its composable needs, turns a
 * fixed constant into flags with updateChangedFlags and returns Unit. The flags value the caller
 * passes is only cast and unboxed, never used.
 */
package app.torralin.di;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.showcase.stories.StoriesScreenKt;
import app.showcase.stories2.StoriesView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContentKt;
import my.beeline.hub.feature.torralin.DefaultWeldeTecOrderDetailsComponent;

import kotlinx.collections.immutable.ImmutableList;

import purchase.OrderViewModel;

import my.beeline.hub.feature.subscription.ui.SubscriptionScreenKt;

public final class WeldeTecDetailsLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The first int argument is not stored. obj becomes first, obj2 becomes second and i2 becomes
     * kind.
     */
    public WeldeTecDetailsLambda(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    // kind selects which composable is rendered
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1 and 2 have their own branches. Any other value, 3 included, renders the
        // connected-services content, so a kind out of range is not rejected but tried against
        // that branch's casts.
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each kind passes its own constant to Tg.B_2.t: 7, 49, 1 and 1.
                int u = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                // In kind 0, first is the order-details component and second is the modifier it
                // renders itself with.
                Modifier modifier = (Modifier) second;
                ((DefaultWeldeTecOrderDetailsComponent) first).renderContent(modifier, composer, u);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int u = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                B2BRoamingDetailsScreenContentKt.ServiceAccordeonDetails((ImmutableList) first, (Modifier) second, composer, u);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int u = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                StoriesScreenKt.StoriesScreen((StoriesView) first, (Modifier.Companion) second, composer, u);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int u = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SubscriptionScreenKt.ConnectedServicesContent((OrderViewModel.SubscriptionUiState) first, (Function2) second, composer, u);
                return Unit.INSTANCE;
            }
        }
    }
}
