/*
 * Restart lambda for AccountBlockContent: on recomposition it calls the block again with the
 * stored title, subtitle and modifier, and passes through the saved defaults mask.
 */
package settings3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public TextContentLambda(String title, String subtitle, Modifier modifier, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit forces the repeated call; a stored mask of 2 is passed on as 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ApplicationSettingsContentKt.AccountBlockContent(this.title, this.subtitle, this.modifier, (Composer) obj, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
