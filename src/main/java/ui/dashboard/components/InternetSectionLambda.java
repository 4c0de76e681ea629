/*
 * Restart lambda that re-calls DashboardServicesKt.DashboardService with the click action,
 * ServiceModel, enabled flag and modifier it captured. It uses the stored flags with the force bit
 * set.
 */
package ui.dashboard.components;

import app.dashboard.ServiceModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class InternetSectionLambda implements Function2 {
    public final int $$changed;
    public final ServiceModel $infoState;
    public final boolean $isEnabled;
    public final Function0 $onClick;
    public final Modifier $this_with;

    public InternetSectionLambda(Function0 function0, ServiceModel serviceModel, boolean isEnabled, Modifier modifier, int changed) {
        this.$onClick = function0;
        this.$infoState = serviceModel;
        this.$isEnabled = isEnabled;
        this.$this_with = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // For example, a stored 4 becomes 5, so the force bit is set whatever the original flags
        // were.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean isEnabled = this.$isEnabled;
        Modifier modifier = this.$this_with;
        // The trailing argument is always 0.
        DashboardServicesKt.DashboardService(this.$onClick, this.$infoState, isEnabled, modifier, (Composer) composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
