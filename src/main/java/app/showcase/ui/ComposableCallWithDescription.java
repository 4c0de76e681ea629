/*
 * Restartable composable call that renders ShowcaseHitter.showcaseItem with the captured modifier,
 * title, subtitle, description and click callback. The flags come from a fixed constant.
 */
package app.showcase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableCallWithDescription implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The changed argument is not kept, because the flags passed on are always the same constant.
     */
    public ComposableCallWithDescription(int changed, Modifier modifier, String title, String subtitle, String description, Function0 onClick) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The incoming changed value is ignored apart from its cast, so every call gets identical
        // flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        // showcaseItem takes the flags and composer before the modifier and the three strings,
        // with the callback last.
        ShowcaseHitter.showcaseItem(changedFlags, composer, this.modifier, this.title, this.subtitle, this.description, this.onClick);
        return Unit.INSTANCE;
    }
}
