/*
 * Restart lambda for DashboardTariffBlockKt.TariffInfoColumn that captures a click action, select
 * and dismiss callbacks, the tariff model, modifier, list state and surface color. The ListState
 * is kept in $roundedCornerShape and is passed as the list state argument.
 */
package ui.dashboard.components;

import my.beeline.hub.ui.dashboard.domain.TariffModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.theme.SurfaceColor;

import app.layout.ListState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TariffSectionLambda implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final Function1 $onDismiss;
    public final Function1 $onSelect;
    public final SurfaceColor $onSurfaceColor;
    public final ListState $roundedCornerShape;
    public final TariffModel $state;

    /**
     * The onClick, onSelect and onDismiss parameters map to the same-named fields, and listState
     * maps to $roundedCornerShape; invoke relies on this mapping by position.
     */
    public TariffSectionLambda(Function0 function0, Function1 onSelect, Function1 onDismiss, TariffModel tariffModel, Modifier modifier, ListState listState, SurfaceColor surfaceColor, int changed) {
        this.$onClick = function0;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$state = tariffModel;
        this.$modifier = modifier;
        this.$roundedCornerShape = listState;
        this.$onSurfaceColor = surfaceColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // The flags are built only from the constant 1, so the changed value given to the
        // constructor plays no part in this call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ListState listState = this.$roundedCornerShape;
        SurfaceColor surfaceColor = this.$onSurfaceColor;
        DashboardTariffBlockKt.TariffInfoColumn(this.$onClick, this.$onSelect, this.$onDismiss, this.$state, this.$modifier, listState, surfaceColor, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
