/*
 * Holds the arguments of one OtpTimer call so that Compose can run it again: invoke takes the
 * Composer and the changed-flags integer, then re-calls WeldeTecChangePasswordScreenKt.OtpTimer
 * with the stored width, text, modifier and click handler.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonComposableLambda implements Function2 {
    public final Function0 onClick;
    public final long width;

    public ButtonComposableLambda(long width, String text, Modifier.Companion modifier, Function0 onClick, int unusedFlags) {
        this.width = width;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    public final String text;
    public final Modifier.Companion modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The mask is built from the constant 1, not from the caller's value, so each re-run
        // starts from the same changed state.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier.Companion modifier = this.modifier;
        Function0 onClick = this.onClick;
        WeldeTecChangePasswordScreenKt.OtpTimer(this.width, this.text, modifier, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
