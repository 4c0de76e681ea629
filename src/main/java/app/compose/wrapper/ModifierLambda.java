/*
 * Wraps a composable call that needs only a modifier as a two-argument function over a Composer.
 * Variant 0 draws default content, and any other variant draws the roaming placeholder.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import roaming.ui.B2BRoamingScreenContent;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierLambda implements Function2 {
    public final int variant;

    public final Modifier modifier;

    /**
     * The modifier is kept as given and reused on every invoke, and the variant alone decides
     * which composable receives it.
     */
    public ModifierLambda(Modifier modifier, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        Modifier modifier = this.modifier;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerValue;
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                AddAccountClickListener.DefaultContent(modifier, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // This branch casts the modifier to Modifier.Companion, so a chained or custom
                // modifier given with a non-zero variant throws ClassCastException.
                B2BRoamingScreenContent.RoamingPlaceholder((Modifier.Companion) modifier, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
