/*
 * Holds an initials maker, a long value, a modifier and a text style. On each invoke it recomputes
 * the changed flags and hands them, together with the supplied composer, to
 * ProfileScreenKt.MessengerProfileAvatar in the stored order. The integer passed to invoke is
 * unboxed but not used.
 */
package app.messenger.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import my.beeline.hub.feature.messenger.domain.InitialsMaker;

/**
 * Restart wrapper that replays MessengerProfileAvatar with its captured arguments.
 */
public final class ProfileRowContent implements Function2 {

    public final InitialsMaker state;
    /**
     * Passed through unchanged as the avatar call's second argument.
     */
    public final long offset;
    public final Modifier modifier;
    public final TextStyle colors;
    public final int changedFlags;

    public ProfileRowContent(InitialsMaker colorSeed, long j, Modifier modifier2, TextStyle textStyle, int i) {
        this.state = colorSeed;
        this.offset = j;
        this.modifier = modifier2;
        this.colors = textStyle;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the captured flags before updating, regardless of the flags passed
        // to invoke.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProfileScreenKt.MessengerProfileAvatar(this.state, this.offset, this.modifier, this.colors, composer, t);
        return Unit.INSTANCE;
    }
}
