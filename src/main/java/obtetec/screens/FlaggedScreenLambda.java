/*
 * Re-invokes BackHandler with a captured enabled flag and action, as a composable that takes a
 * Composer and a changed value. The changed value passed in is ignored, and flags are rebuilt from
 * 1 on each call.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;

public final class FlaggedScreenLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onAction;

    public FlaggedScreenLambda(boolean z, kotlin.jvm.functions.Function0 function0, int i) {
        this.enabled = z;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ConfirmExitScreenKt.BackHandler(this.enabled, this.onAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
