/*
 * Restartable composable call that re-runs one of two composables with the stored title,
 * description and modifier. The variant picks the target: 0 calls LabeledIcon, and any other value
 * calls TitleWithDescription. Both branches pass the composer they receive and fixed changed
 * flags.
 */
package app.showcase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import velveria.detail.PricePlanDetailsScreenKt;

public final class ComposableCallPair implements Function2 {
    /**
     * Only 0 has its own branch, so every other value takes the default branch.
     */
    public final int variant;
    public final Modifier modifier;
    public final String title;
    public final String description;

    /**
     * The changed argument is accepted but not stored, because invoke always builds its flags from
     * constants.
     */
    public ComposableCallPair(String title, String description, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.title = title;
        this.description = description;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Object description = this.description;
        Object title = this.title;
        Object modifier = this.modifier;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // The flags given to LabeledIcon come from a fixed constant run through
                // updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                LabeledIconKt.LabeledIcon((String) title, (String) description, (Modifier) modifier, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // TitleWithDescription takes an extra trailing int, given as 0, after the changed
                // flags.
                PricePlanDetailsScreenKt.TitleWithDescription((String) title, (String) description, (Modifier) modifier, composer2, changedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
