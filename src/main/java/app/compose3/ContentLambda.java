/*
 * Holds every argument of AlertComposables.InitiumTextAlert except the Composer, and repeats that
 * call each time it is invoked as a two-argument function. The constructor fills the final fields
 * once. Each invoke takes a Composer as its first argument and forwards it with the stored values,
 * so repeated calls pass identical values. Title and text are plain strings here, and the result
 * is always Unit.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final L0.b_2 icon;
    public final androidx.compose.ui.e_2 modifier;
    public final String title;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final s0.f_2 shape;
    public final long containerColor;
    public final long contentColor;
    public final U1.y_2 properties;
    public final int changed;
    public final int defaults;

    public ContentLambda(L0.b_2 icon, androidx.compose.ui.e_2 modifier, String title, String text, kotlin.jvm.functions.Function0 onClick, s0.f_2 shape, long containerColor, long contentColor, U1.y_2 properties, int changed, int defaults) {
        this.icon = icon;
        this.modifier = modifier;
        this.title = title;
        this.text = text;
        this.onClick = onClick;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.properties = properties;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number. The second is only
        // unboxed and its value discarded, so null or any other type throws instead of being
        // skipped.
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) obj;
        ((java.lang.Number) obj2).intValue();
        // Only a local copy gets its lowest bit set before going through Tg.B_2.t. this.changed is
        // never modified, so every call starts from the same stored value.
        int updatedChanged = Tg.B_2.t(this.changed | 1);
        int defaults = this.defaults;
        L0.b_2 composableLambda = this.icon;
        U1.y_2 properties = this.properties;
        app.compose3.AlertComposables.InitiumTextAlert(composableLambda, this.modifier, this.title, this.text, this.onClick, this.shape, this.containerColor, this.contentColor, properties, it, updatedChanged, defaults);
        return kotlin.Unit.INSTANCE;
    }

}
