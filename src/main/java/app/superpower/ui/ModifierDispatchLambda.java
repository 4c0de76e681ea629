/*
 * Implements a Compose function object that draws one of three modifier-only composables, chosen
 * by kind, with the modifier captured at construction. Each call casts the first argument to the
 * Composer, builds changed flags from the constant 1 rather than from the second argument, and
 * returns Unit.
 */
package app.superpower.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import payment.ui.BottomSheetDrawer;
import shop.ShopLayoutKt;

public final class ModifierDispatchLambda implements Function2 {

    /**
     * 0 draws the surface, 1 the shop shimmer layout, and any other value the bottom sheet drawer.
     */
    public final int kind;
    public final Modifier.Companion modifier;

    public ModifierDispatchLambda(Modifier.Companion modifier, int randomId, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeSurface.Surface(this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ShopLayoutKt.ShopShimmerLayout(this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                BottomSheetDrawer.drawBottomSheet(this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

}
