/*
 * Restart lambda for AppLanguageBlockContent: on recomposition it calls the block again with the
 * stored title, value, modifier and action plus the saved defaults mask.
 */
package settings3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleContentLambda implements Function2 {
    public final String title;
    public final String value;
    public final Modifier modifier;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    public TitleContentLambda(int changed, int defaults, Modifier modifier, String title, String value, Function0 action) {
        this.title = title;
        this.value = value;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructor takes changed and defaults first, while the block receives them last, so
        // argument order differs between the two; ORing 1 into changed forces the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ApplicationSettingsContentKt.AppLanguageBlockContent(this.title, this.value, this.modifier, this.action, (Composer) obj, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
