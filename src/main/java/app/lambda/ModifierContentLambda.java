/*
 * Restart lambda that re-invokes b_2.a with the captured seed, style and content when Compose
 * re-runs the group.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;

public final class ModifierContentLambda implements Function2 {
    public final long seed;
    public final TextStyle modifier;
    public final Function2 content;
    public final int changedFlags;

    public ModifierContentLambda(long seed, TextStyle modifier, Function2 content, int changedFlags) {
        this.seed = seed;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before updateChangedFlags so the re-run call executes instead of skipping.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        io.sentry.config.b_2.a(this.seed, this.modifier, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
