/*
 * Restart lambda that draws one StepItem again with the captured step number, title, active flag
 * and modifier whenever Compose re-invokes it with a Composer.
 */
package mnp.message;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScreenRenderLambda implements Function2 {
    public final int step;
    public final String title;
    public final boolean active;
    public final androidx.compose.ui.Modifier.Companion modifier;

    // the passed changed flags are not kept
    public ScreenRenderLambda(int step, String title, boolean active, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.step = step;
        this.title = title;
        this.active = active;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes 1 as the changed flags, which forces recomposition whatever was passed to the
        // constructor, and 0 as the last argument.
        MnpMessagesKt.StepItem(this.step, this.title, this.active, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
