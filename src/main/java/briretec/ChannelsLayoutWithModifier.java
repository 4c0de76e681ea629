/*
 * Function2 that re-runs ChannelsLayoutKt.ChannelsLayout with the channels, click callback,
 * modifier and spacing captured at construction, passing in the Composer it is invoked with.
 */
package briretec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels;

public final class ChannelsLayoutWithModifier implements Function2 {
    public final Channels channels;
    public final Function1 onClick;
    public final Modifier modifier;
    public final float spacing;

    /**
     * The changed argument is accepted but not stored; invoke derives its flags from a constant
     * instead.
     */
    public ChannelsLayoutWithModifier( Channels channels, Function1 onClick, Modifier modifier, float spacing, int changed) {
        this.channels = channels;
        this.onClick = onClick;
        this.modifier = modifier;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The value 1 sets the low bit, which Compose treats as a forced call, so ChannelsLayout
        // runs its body even when its arguments compare equal.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        ChannelsLayoutKt.ChannelsLayout(this.channels, this.onClick, this.modifier, this.spacing, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
