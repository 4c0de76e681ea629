/*
 * Function2 that, when invoked with a Composer, calls ChannelsLayoutKt.ChannelsLayout again with
 * its captured channels, onClick and spacing and the default Modifier.Companion.
 */
package briretec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels;

public final class ChannelsLayoutWithClick implements Function2 {
    public final Channels channels;
    public final Function1 onClick;
    public final float spacing;

    public ChannelsLayoutWithClick( Channels channels, Function1 onClick, float spacing, int changed) {
        this.channels = channels;
        this.onClick = onClick;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is read only for its cast; the flags passed on come from
        // updateChangedFlags(1), and Compose treats that low bit as a forced call that must not
        // skip.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        ChannelsLayoutKt.ChannelsLayout(this.channels, this.onClick, Modifier.Companion, this.spacing, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
