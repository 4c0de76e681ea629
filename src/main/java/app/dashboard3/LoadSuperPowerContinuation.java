/*
 * Resumption state for DashboardStateLoader.loadSuperPowerBlock, a separate suspend step of the
 * same loader type that GetDashboardContinuation serves; it keeps only result and label, so no
 * other locals of that step are carried here across its suspension.
 */
package app.dashboard3;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.domain.GetDashboardUseCase", f = "GetDashboardUseCase.kt", l = {322}, m = "loadSuperPower")
public final class LoadSuperPowerContinuation extends ContinuationImpl {
    public Object result;
    public final DashboardStateLoader useCase;
    public int label;

    public LoadSuperPowerContinuation(DashboardStateLoader dashboardStateLoader, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = dashboardStateLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Set<String> hiddenNotificationIds = DashboardStateLoader.mobileHiddenNotificationIds;
        // Re-entry returns the block's value or the suspension marker to whoever resumed this
        // object.
        return this.useCase.loadSuperPowerBlock(this);
    }
}
