/*
 * Restart lambda for PushNotificationBlockContent. On recomposition it calls the block again with
 * the stored title, enabled flag, subtitle, description, modifier and action. The saved defaults
 * mask is passed through, so parameters left out by the first call keep their defaults.
 */
package settings3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PinActionContentLambda implements Function2 {
    public final String title;
    public final boolean enabled;
    public final String subtitle;
    public final String description;
    public final Modifier modifier;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    public PinActionContentLambda(int changed, int defaults, Modifier modifier, String title, String subtitle, String description, Function0 action, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.description = description;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The low bit forces the repeated call; a stored changed value of 6, for example, is
        // passed on as 7 before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ApplicationSettingsContentKt.PushNotificationBlockContent(this.title, this.enabled, this.subtitle, this.description, this.modifier, this.action, (Composer) obj, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
