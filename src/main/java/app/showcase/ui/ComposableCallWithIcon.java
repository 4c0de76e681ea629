/*
 * Restartable composable call that re-invokes ShowcaseHitter.showcaseHitter with the stored title,
 * item list, icon lambda and modifier. The flags are derived from the stored changed value.
 */
package app.showcase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.collections.ImmutableList;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableCallWithIcon implements Function2 {
    /**
     * The icon is a composable lambda that is handed on unchanged, and this class never invokes it
     * itself.
     */
    public final Function2 icon;
    public final ImmutableList items;
    public final Modifier modifier;
    public final String title;
    public final int changed;

    public ComposableCallWithIcon(String title, ImmutableList items, Function2 icon, Modifier modifier, int changed) {
        this.title = title;
        this.items = items;
        this.icon = icon;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Setting the lowest bit before updateChangedFlags means a stored 0 enters as 1 and a
        // stored 4 enters as 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ShowcaseHitter.showcaseHitter(this.title, this.items, this.icon, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
