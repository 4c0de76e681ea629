/*
 * Routes a result to one of two repository handlers by the id fixed at construction, passing the
 * stored LiveData along.
 */
package callbacks5;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.models.velviVia.service.ServiceResponse;
import my.beeline.hub.data.models.details.PostpaidPeriodResponse;
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepositoryImpl;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;

import kotlin.jvm.functions.Function1;

public final class PostpaidServiceRouter implements Function1 {

    public final int id;

    public final MutableLiveData liveData;

    public PostpaidServiceRouter(MutableLiveData liveData, int id) {
        this.id = id;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 reaches the period handler, which expects a PostpaidPeriodResponse. Every other
        // id, including negatives, goes to the services handler with a ServiceResponse.
        switch (this.id) {
            case 0:
                return B2BDetailsRepositoryImpl.postPeriodSuccess(this.liveData, (PostpaidPeriodResponse) obj);
            default:
                return DorteDorRepositoryImpl.getServicesSuccess(this.liveData, (ServiceResponse) obj);
        }
    }
}
