/*
 * Restart lambda for ChangePinCodeBlockContent. When Compose recomposes the scope, it calls the
 * block again with the stored text, modifier and click action, plus the saved defaults mask.
 */
package settings3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ButtonContentLambda(int changed, int defaults, Modifier modifier, String text, Function0 onClick) {
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit is ORed in so the repeated call is forced; for example, a stored changed
        // value of 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ApplicationSettingsContentKt.ChangePinCodeBlockContent(this.text, this.modifier, this.onClick, (Composer) obj, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
