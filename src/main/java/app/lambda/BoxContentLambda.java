/*
 * Restart lambda that calls BaseItemBinding.decoration again with the captured seed, style and
 * content when Compose re-runs the group.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;

public final class BoxContentLambda implements Function2 {
    public final long seed;
    public final TextStyle modifier;
    public final Function2 content;
    /**
     * Change flags from the original call, reused when the lambda re-runs.
     */
    public final int changedFlags;

    public BoxContentLambda(long seed, TextStyle modifier, Function2 content, int changedFlags) {
        this.seed = seed;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer; its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 before updateChangedFlags is the Compose restart convention so the re-run
        // call executes instead of skipping.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TextStyle modifier = this.modifier;
        Function2 content = this.content;
        BaseItemBinding.decoration(this.seed, modifier, content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
