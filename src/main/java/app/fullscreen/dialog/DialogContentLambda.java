/*
 * Restart lambda shared by two composables and picked by kind. Kind 0 renders a
 * FullscreenDialogFragment's content again, and any other kind redraws infiniteMovingProgressBar
 * with a stored modifier. The single target slot holds either the fragment or the modifier and is
 * cast according to kind.
 */
package app.fullscreen.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import lifestyle.OrderStatusKt;

public final class DialogContentLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final Object target;

    /**
     * The changed parameter is not stored; each branch supplies a fixed flag value instead.
     */
    public DialogContentLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Modifier modifier;
        FullscreenDialogFragment fullscreenDialogFragment;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                int updateChangedFlags = Tg.B_2.t(1);
                fullscreenDialogFragment = (FullscreenDialogFragment) this.target;
                fullscreenDialogFragment.fullScreenDialogContent(composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // This branch passes 7 to Tg.B_2.t instead of 1, and neither branch reads the
                // changed argument.
                int updateChangedFlags2 = Tg.B_2.t(7);
                modifier = (Modifier) this.target;
                OrderStatusKt.infiniteMovingProgressBar(modifier, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
