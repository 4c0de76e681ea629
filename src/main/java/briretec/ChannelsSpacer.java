/*
 * Function2 that, given a Composer, calls ChannelsLayoutKt.ChannelsShimmerLayout with the stored
 * Modifier.Companion and spacing.
 */
package briretec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelsSpacer implements Function2 {
    public final Modifier.Companion modifier;
    public final float spacing;

    public ChannelsSpacer( Modifier.Companion modifier, float spacing, int changed) {
        this.modifier = modifier;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags handed on are always updateChangedFlags(1); the changed value given to the
        // constructor or to invoke does not affect them.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        ChannelsLayoutKt.ChannelsShimmerLayout(this.modifier, this.spacing, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
