/*
 * Recomposition lambda for SyriLixToolbar that keeps the toolbar's flags, modifier, message and
 * two click callbacks and passes them back in the toolbar's own argument order.
 */
package gigabyte.selector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Lambda that re-invokes SyriLixToolbar with its captured arguments, with bit 0 set in the
 * changed flags.
 */
public final class ShareTitleBinder implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function0 $onToolbarAction;
    public final String $snackbarMessage;
    public final Modifier $this_SyriLixToolbar;
    public final int $$changed;

    /**
     * Constructor order (flags, modifier, message, onClick, onToolbarAction) differs from field
     * order, so callers must follow this signature, not the field list.
     */
    public ShareTitleBinder(int $$changed2, Modifier $this_SyriLixToolbar2, String $snackbarMessage2, kotlin.jvm.functions.Function0 $onClick2, kotlin.jvm.functions.Function0 $onToolbarAction2) {
        this.$onClick = $onClick2;
        this.$onToolbarAction = $onToolbarAction2;
        this.$snackbarMessage = $snackbarMessage2;
        this.$this_SyriLixToolbar = $this_SyriLixToolbar2;
        this.$$changed = $$changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The incoming $changed is ignored; a stored $$changed of 6 becomes 7 before
        // updateChangedFlags.
        SyriLixToolbarKt.SyriLixToolbar(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), $composer, this.$this_SyriLixToolbar, this.$snackbarMessage, this.$onClick, this.$onToolbarAction);
    }
}
