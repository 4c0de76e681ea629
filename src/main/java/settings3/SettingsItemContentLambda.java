/*
 * Restart lambda for BiometryBlockContent. On recomposition it calls the block again with the
 * stored title, subtitle, enabled and checked flags, modifier and click action, together with the
 * saved defaults mask.
 */
package settings3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean checked;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SettingsItemContentLambda(String title, String subtitle, boolean enabled, boolean checked, Modifier modifier, Function0 onClick, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.checked = checked;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // ORing in 1 forces the repeated call, so it runs even when nothing is reported as
        // changed; for example, changed 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ApplicationSettingsContentKt.BiometryBlockContent(this.title, this.subtitle, this.enabled, this.checked, this.modifier, this.onClick, (Composer) obj, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
