/*
 * A Function2 that captures every argument of one ConfirmExitScreen call, plus its changed and
 * default flag words, and replays that call with whatever Composer it is invoked with. The second
 * invoke argument is ignored. Each replay therefore reproduces the captured call, differing only
 * in the updated changed flags.
 */
package my.beeline.hub.core.biometry.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmExitDialogWrapper implements Function2 {
    public final Function0 confirmAction;
    public final Function0 dismissAction;
    public final String message;
    public final String confirmText;
    public final String dismissText;
    /**
     * Typed as Modifier.Companion, so only the companion value can be captured here.
     */
    public final Modifier.Companion modifier;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    /**
     * $changed and $default are the flag words of the captured call; only $changed is adjusted
     * before the replay.
     */
    public final int $changed;
    public final int $default;

    public ConfirmExitDialogWrapper(Function0 confirmAction1, Function0 dismissAction1, String message, String confirmText, String dismissText, Modifier.Companion modifier, androidx.compose.runtime.internal.ComposableLambda content, int changedflag, int defaultflag) {
        this.confirmAction = confirmAction1;
        this.dismissAction = dismissAction1;
        this.message = message;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.modifier = modifier;
        this.content = content;
        this.$changed = changedflag;
        this.$default = defaultflag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // $changed is ORed with 1, so bit 0 is always set on the value given to updateChangedFlags; $default is
        // passed on unchanged.
        int changedflag = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        ConfirmExitScreenKt.ConfirmExitScreen(this.confirmAction, this.dismissAction, this.message, this.confirmText, this.dismissText, this.modifier, (kotlin.jvm.functions.Function2) this.content, composer, changedflag, this.$default);
        return Unit.INSTANCE;
    }
}
