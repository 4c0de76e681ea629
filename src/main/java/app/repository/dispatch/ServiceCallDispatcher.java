/*
 * Routes a callback result by the kind set in the constructor: 0 to
 * TelneRoCategoryRepositoryImpl.handleGamesStart, 1 to
 * SubscriptionsRepositoryImpl.postPeriodsLoading, 2 to
 * DorteDorRepositoryImpl.getServicesByIdSuccess, anything else to getDebtByServiceNameLoading.
 * Each handler gets owner first and its result is returned unchanged.
 */
package app.repository.dispatch;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.models.velviVia.service.ServiceById;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl;
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl;

import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

// Forwards a result to the repository callback picked by kind.
public final class ServiceCallDispatcher implements Function1 {
    public final int kind;
    public final MutableLiveData owner;

    public ServiceCallDispatcher(MutableLiveData owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 2 expects a ServiceById; the other branches cast obj to DataState, and kind
        // values above 2 or below 0 all reach the default.
        switch (this.kind) {
            case 0:
                return TelneRoCategoryRepositoryImpl.handleGamesStart(this.owner, (DataState) obj);
            case 1:
                return SubscriptionsRepositoryImpl.postPeriodsLoading(this.owner, (DataState) obj);
            case 2:
                return DorteDorRepositoryImpl.getServicesByIdSuccess(this.owner, (ServiceById) obj);
            default:
                return DorteDorRepositoryImpl.getDebtByServiceNameLoading(this.owner, (DataState) obj);
        }
    }
}
