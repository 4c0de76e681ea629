/*
 * Compose restart lambda that re-runs one of six composables with a stored target and Modifier,
 * chosen by variant. invoke casts its first argument to Composer, checks only that the flags
 * argument is non-null, and passes a fixed changed value through updateChangedFlags in each
 * branch. The target is cast to the type each branch needs, so a variant paired with the wrong
 * target type fails with ClassCastException only when invoked.
 */
package app.ui.bindings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.talvotra.models.LocalContact;

import app.dorleren.ui.DefaultDorleRenComponent;

import factorydependency.FactoryDependencyD;
import factorydependency.ui.FactoryDependencyContentKt;

import kotlinx.collections.immutable.ImmutableList;

import ui.dashboard.components.DashboardHeader;
import my.beeline.hub.ui.dashboard.components.SpecialOfferKt;

import tariff.component.TariffCardKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BindingLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final Modifier modifier;

    // The third argument is not stored.
    public BindingLambda(Object target, Modifier modifier, int changed, int variant) {
        // Variants 0 to 4 each have their own branch; 5 and any other value, negatives included,
        // fall to DiscountPercent.
        this.variant = variant;
        this.target = target;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int i = this.variant;
        Composer composer2 = (Composer) composer;
        ((Number) flags).getClass();
        switch (i) {
            case 0:
                ContactElementKt.ContactElement(
                        (LocalContact) this.target,
                        this.modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                ((DefaultDorleRenComponent) this.target).renderContent(
                        this.modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 2:
                // This branch and the default one cast modifier to Modifier.Companion, so they
                // work only with the bare Modifier object, not a chained modifier.
                FactoryDependencyContentKt.FactoryDependencyContent(
                        (FactoryDependencyD) this.target,
                        (Modifier.Companion) this.modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                TariffCardKt.imageOverlapRow(
                        (ImmutableList) this.target,
                        this.modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 4:
                DashboardHeader.showFixSwipePlusButton(
                        (String) this.target,
                        this.modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            default:
                // Only branch with an extra trailing argument, passed as 0.
                SpecialOfferKt.DiscountPercent(
                        (String) this.target,
                        (Modifier.Companion) this.modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1),
                        0);
        }
        return Unit.INSTANCE;
    }
}
