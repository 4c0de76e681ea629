/*
 * Composable lambda that calls ServicesCatalogGrid again with the modifier, content, changed flags
 * and default mask it captured. It returns Unit.
 */
package services.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TalroVoModifierLambda implements Function2 {
    public final Function1 $content;
    public final int $$changed;
    public final Modifier $modifier;
    /**
     * Passed unchanged as the last argument of ServicesCatalogGrid.
     */
    public final int $$default;

    public TalroVoModifierLambda(Modifier modifier, Function1 function1, int i, int i2) {
        this.$modifier = modifier;
        this.$content = function1;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts them.
        // For example, stored flags of 6 become 7 before that adjustment.
        ServicesCatalogBottomSheetContentKt.ServicesCatalogGrid(this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
