/*
 * Replays PullRefreshIndicator with a stored refreshing flag, color seed, modifier, background
 * color and content color when invoked with a Composer.
 */
package app.ui.common;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StatefulSectionContent implements Function2 {
    public final boolean refreshing;
    public final ColorSeed colorSeed;
    public final Modifier modifier;
    /**
     * The background and content colors are held as long values and passed to the indicator
     * unchanged.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final int changed;

    public StatefulSectionContent(boolean z, ColorSeed colorSeed, Modifier modifier, long j, long j2, int i) {
        this.refreshing = z;
        this.colorSeed = colorSeed;
        this.modifier = modifier;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Keeps the caller's stored flags and forces the low bit. The call takes no default mask,
        // so every argument comes from these fields.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PullRefreshUi.PullRefreshIndicator(this.refreshing, this.colorSeed, this.modifier, this.backgroundColor, this.contentColor, composer, t);
        return Unit.INSTANCE;
    }
}
