/*
 * Redraws SimplyPlaceholderScreen with the icon, title, subtitle, action label, action callback
 * and modifier captured at construction. invoke receives the Composer as its first argument and
 * returns Unit.
 */
package app.payments.placeholder;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class CategoryContentLambda implements Function2 {
    public final String $actionLabel;
    public final Painter $icon;
    public final Function0 $onAction;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    // The trailing int is accepted but not stored; fixed changed flags are passed instead
    public CategoryContentLambda(Painter painter, String str, String str2, String str3, Function0 function0, Modifier modifier, int i) {
        this.$icon = painter;
        this.$title = str;
        this.$subtitle = str2;
        this.$actionLabel = str3;
        this.$onAction = function0;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        SimplyPlaceholderComposablesKt.SimplyPlaceholderScreen(this.$icon, this.$title, this.$subtitle, this.$actionLabel, this.$onAction, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
