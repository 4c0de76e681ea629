/*
 * A recomposition lambda that replays a ProfileParam call with the click handler, title, modifier,
 * number, color and flags captured at construction. Compose invokes it with a composer to redraw
 * that element.
 */
package app.messenger.profile2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import composeutil.ComposeUtils;
import graphics.Color2;

public final class HeaderContent implements Function2 {

    public final Function0 onClick;

    public final Color2 color;

    /**
     * Changed-bits value from the original call; invoke sets its lowest bit before passing it on.
     */
    public final int changed;

    public final int defaults;

    public final String title;

    public final Modifier.Companion modifier;
    public final Integer i;

    public HeaderContent(final Function0 function0, final String str, final Modifier.Companion modifierCompanion, final Integer num, final Color2 color2, final int changed, final int defaults) {
        this.onClick = function0;
        this.title = str;
        this.modifier = modifierCompanion;
        this.i = num;
        this.color = color2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only changed is adjusted through ComposeUtils.changedBits; defaults is passed through as
        // captured, and the second invoke argument is ignored.
        ProfileParamKt.ProfileParam(this.onClick, this.title, this.modifier, this.i, this.color, composer, ComposeUtils.changedBits(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
