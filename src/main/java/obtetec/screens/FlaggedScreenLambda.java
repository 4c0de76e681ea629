package obtetec.screens;

import androidx.compose.runtime.Composer;

/**
 * Wraps a back handler call so it can be passed as a composable with two arguments.
 */
public final class FlaggedScreenLambda implements uf.p_2 {
    public final boolean enabled;
    public final uf.a_2 onAction;

    public FlaggedScreenLambda(boolean z, uf.a_2 function0, int i) {
        this.enabled = z;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flag 1 forces the handler to recompose instead of being skipped.
        ConfirmExitScreenKt.BackHandler(this.enabled, this.onAction, composer, Tg.B_2.t(1));
        return gf.A_2.a;
    }
}
