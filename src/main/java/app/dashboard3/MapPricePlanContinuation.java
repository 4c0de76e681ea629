/*
 * Resumption state for DashboardStateLoader.buildTariffModel, resumed with the outcome of its one
 * awaited call; the four L$ fields carry a DashboardResponse, two Strings and one untyped value
 * that the method saves before suspending and restores afterwards.
 */
package app.dashboard3;

import java.util.Set;

import my.beeline.hub.data.models.dashboard.DashboardResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.domain.GetDashboardUseCase", f = "GetDashboardUseCase.kt", l = {220}, m = "mapPricePlan")
public final class MapPricePlanContinuation extends ContinuationImpl {
    public DashboardResponse L$0;
    public String L$1;
    public String L$2;
    public Object L$3;
    public Object result;
    public final DashboardStateLoader useCase;
    public int label;

    public MapPricePlanContinuation(DashboardStateLoader dashboardStateLoader, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = dashboardStateLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Set<String> hiddenNotificationIds = DashboardStateLoader.mobileHiddenNotificationIds;
        // BuildTariffModel receives this object as continuation and null for its other parameter.
        return this.useCase.buildTariffModel(null, this);
    }
}
