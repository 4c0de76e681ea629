/*
 * Calls PricePlanItem again with the router, texts, style and change flags stored at construction,
 * so the item can be composed from this object alone.
 */
package app.pricing;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import navigation4.Router;

import styles.ContentStyle;

public final class PricePlanRowContent implements Function2 {
    public final int changed;
    public final Router plan;
    public final String subtitle;
    public final String title;
    public final String description;

    public PricePlanRowContent(Router router, String str, String str2, String str3, ContentStyle contentStyle, int i) {
        this.plan = router;
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.style = contentStyle;
        this.changed = i;
    }

    public final ContentStyle style;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, so for example 6 becomes 7,
        // and the result becomes PricePlanItem's changed argument.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PricePlanItemKt.PricePlanItem(this.plan, this.title, this.subtitle, this.description, this.style, composer, t);
        return Unit.INSTANCE;
    }
}
