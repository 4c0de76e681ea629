/*
 * Binds a repository, a LiveData and a period so that a later PostpaidDetailsResponse can be
 * forwarded with them to B2BDetailsRepositoryImpl.postDetailsSuccess, whose return value it passes
 * back.
 */
package callbacks5;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.models.details.PostpaidDetailsResponse;
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepositoryImpl;

import kotlin.jvm.functions.Function1;

public final class PostpaidDetailsCallback implements Function1 {

    public final B2BDetailsRepositoryImpl repository;

    public final MutableLiveData liveData;

    public final long period;

    public PostpaidDetailsCallback(B2BDetailsRepositoryImpl repository, MutableLiveData liveData, long period) {
        this.repository = repository;
        this.liveData = liveData;
        this.period = period;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException at this cast.
        return B2BDetailsRepositoryImpl.postDetailsSuccess(this.repository, this.liveData, this.period, (PostpaidDetailsResponse) obj);
    }
}
