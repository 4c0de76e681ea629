/*
 * A two-argument Compose callback that redraws one of two composables with a captured target and
 * modifier. The Composer is the first argument. The kind field chooses the composable: kind 0
 * renders an ImageStackModel through ImageListMap.renderImageStack, and any other value renders a
 * ListState through DashboardQuotasDataListener.imageStack. Each branch passes a fixed
 * changed-flags value through updateChangedFlags.
 */
package app.velveria.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.tariff.ImageStackModel;

import state.ListState;

import dashboard.DashboardQuotasDataListener;

public final class ComposeLambdaPair implements Function2 {
    public final int kind;
    public final Object target;
    public final Modifier modifier;

    /**
     * The third int is never stored. Only the fourth argument picks the branch.
     */
    public ComposeLambdaPair(Object obj, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The target must have the type that its branch expects. For example, kind 0 with a
        // ListState target throws ClassCastException.
        switch (this.kind) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                ImageListMap.renderImageStack((ImageStackModel) this.target, this.modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                DashboardQuotasDataListener.imageStack((ListState) this.target, this.modifier, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
