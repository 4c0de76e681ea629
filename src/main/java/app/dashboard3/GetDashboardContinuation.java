/*
 * Resumption state for DashboardStateLoader.loadDashboard, which the annotation shows has two
 * suspension points; besides result and label it keeps a DashboardResponse and a String so those
 * locals survive across a suspension.
 */
package app.dashboard3;

import my.beeline.hub.data.models.dashboard.DashboardResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.domain.GetDashboardUseCase", f = "GetDashboardUseCase.kt", l = {114, 132}, m = "execute")
public final class GetDashboardContinuation extends ContinuationImpl {
    // L$0 and L$1 are written and read by loadDashboard itself; this class only carries them
    // between suspension and resume.
    public DashboardResponse L$0;
    public String L$1;
    public Object result;
    public final DashboardStateLoader useCase;
    public int label;

    public GetDashboardContinuation(DashboardStateLoader dashboardStateLoader, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = dashboardStateLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadDashboard(null, this);
    }
}
