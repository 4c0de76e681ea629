/*
 * Calls PricePlanBody again with the modifier, texts, style, router, action and view model stored
 * at construction, so the body can be composed again from this object alone.
 */
package app.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import navigation4.Router;

import styles.ContentStyle;

public final class PricePlanSection implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Function0 onAction;
    public final Router plan;
    public final ContentStyle style;
    public final String subtitle;
    public final String title;

    public PricePlanSection(Modifier modifier, String str, String str2, ContentStyle contentStyle, Router router, Function0 function0, PricePlanViewModel pricePlanViewModel, int i) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.style = contentStyle;
        this.plan = router;
        this.onAction = function0;
        this.data = pricePlanViewModel;
        this.changed = i;
    }

    /**
     * Declared after the constructor but still assigned in it, like every other final field here,
     * so declaration order does not affect its value.
     */
    public final PricePlanViewModel data;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags, so for example 16 becomes
        // 17.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onAction = this.onAction;
        PricePlanViewModel data = this.data;
        PricePlanBodyKt.PricePlanBody(this.modifier, this.title, this.subtitle, this.style, this.plan, onAction, data, composer, t);
        return Unit.INSTANCE;
    }
}
