/*
 * Compose content lambda that draws one KazPostItem from the resource id, text and enabled flag
 * given to the constructor; each invoke casts its first argument to the Composer, passes the three
 * fields with flags from updateChangedFlags(1), and returns Unit.INSTANCE.
 */
package app.ui.kazpost;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextParamContent implements Function2 {
    public final int resourceId;
    public final String text;
    public final boolean enabled;

    public TextParamContent(String text, int resourceId, int changed, boolean enabled) {
        this.resourceId = resourceId;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        Unit unit = Unit.INSTANCE;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        KazPostKt.KazPostItem(this.resourceId, this.text, this.enabled, composer, flags);
        return unit;
    }
}
