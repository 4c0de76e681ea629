/*
 * Restartable composable call that re-invokes SPHeader with the captured modifier, title,
 * subtitle, text and click callback each time the composer calls it. The stored changed value
 * becomes the flags.
 */
package app.showcase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableCallWithAction implements Function2 {
    public final Modifier modifier;
    public final String title, subtitle, text;
    public final Function0 onClick;
    public final int changed;

    public ComposableCallWithAction(int changed, Modifier modifier, String title, String subtitle, String text, Function0 onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Or-ing 1 sets the lowest bit before updateChangedFlags adjusts the value. For example, a
        // stored changed of 6 enters as 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // SPHeader takes the flags and composer first, ahead of the content arguments.
        SPHeaderKt.SPHeader(changedFlags, composer, this.modifier, this.title, this.subtitle, this.text, this.onClick);
        return Unit.INSTANCE;
    }
}
