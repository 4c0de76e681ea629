/*
 * Restart lambda that calls DashboardHeader.showButton again with the tariff category, action,
 * view, callback and modifier it captured.
 */
package ui.dashboard.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.DashboardAction;
import app.dashboard.TariffCategory;

import app.di5.DashboardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CardRecomposeBlock implements Function2 {
    public final TariffCategory $action;
    public final Modifier.Companion $colors;
    public final DashboardAction $content;
    public final Function1 $primaryColor;
    public final DashboardView $view;
    public final int $$changed;

    /**
     * The parameter and field names disagree: style is stored in $action, action2 in $content,
     * onAction in $primaryColor and modifier in $colors. showButton receives them in constructor
     * order.
     */
    public CardRecomposeBlock(TariffCategory style, DashboardAction action2, DashboardView view, Function1 onAction, Modifier.Companion modifier, int i) {
        this.$action = style;
        this.$content = action2;
        this.$view = view;
        this.$primaryColor = onAction;
        this.$colors = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only a changed mask is stored, with its lowest bit set before updateChangedFlags. No
        // default mask is passed.
        DashboardHeader.showButton(this.$action, this.$content, this.$view, this.$primaryColor, this.$colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
