/*
 * Restartable composable call that re-invokes ShowcaseComponentsKt.showItem with the captured
 * title, subtitle, hint, text, click callback and modifier. The flags come from a fixed constant.
 */
package app.showcase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableCallWithHint implements Function2 {
    public final Modifier modifier;
    public final String title, subtitle, hint, text;
    public final Function0 onClick;

    /**
     * The changed argument is not stored, because invoke always uses the same constant for the
     * flags.
     */
    public ComposableCallWithHint(String title, String subtitle, String hint, String text, Function0 onClick, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The incoming changed value is only cast; the flags are a fixed constant passed through
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        // showItem takes its content arguments first and the composer and flags last.
        ShowcaseComponentsKt.showItem(this.title, this.subtitle, this.hint, this.text, this.onClick, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
