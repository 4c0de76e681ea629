/*
 * Restart block for RatingBarContentKt.RatingStar that captures a modifier, a click callback and a
 * boolean. Its invoke calls RatingStar with the changed flags and the Composer first, followed by
 * the modifier, the callback and the boolean.
 */
package rating.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Fields are filled from the modifier, flags and enabled arguments.
     */
    public SectionLambda(int changed, Modifier modifier, Function0 flags, boolean enabled) {
        this.enabled = enabled;
        this.onClick = flags;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerObject, Object changedObject) {
        Composer currentComposer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The forwarded flags come from updateChangedFlags(1), not from the caller's changed
        // value, which is only type-checked.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier modifier = this.modifier;
        Function0 points = this.onClick;
        boolean error = this.enabled;
        RatingBarContentKt.RatingStar(changedFlags, currentComposer, modifier, points, error);
        return Unit.INSTANCE;
    }
}
