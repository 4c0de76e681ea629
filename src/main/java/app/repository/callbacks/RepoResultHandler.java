/*
 * Routes one callback result into a LiveData, picked by the variant fixed at construction. Four
 * variants hand the argument to a repository helper; variant 1 posts a loading resource itself.
 */
package app.repository.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse;
import my.beeline.hub.data.models.custom.Resource;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl;
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl;

import app.disposables.DataState;
public final class RepoResultHandler implements Function1 {
    public final int variant;
    public final MutableLiveData liveData;

    public RepoResultHandler(MutableLiveData liveData, int variant) {
        this.variant = variant;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0, 2 and any unlisted value expect DataState, and variant 3 expects
        // RateTransportResponse.
        switch (this.variant) {
            case 0:
                return OfferRepositoryImpl.postOfferState(this.liveData, (DataState) obj);
            case 1:
                // The argument is ignored on this branch, so any value, null included, posts
                // Resource.Companion.loading(null); postValue hands the value to the main thread
                // rather than setting it on the calling thread.
                this.liveData.postValue(Resource.Companion.loading(null));
                return Unit.INSTANCE;
            case 2:
                return DorteDorRepositoryImpl.postPaymentState(this.liveData, (DataState) obj);
            case 3:
                return DorteDorRepositoryImpl.postRateTransportResponse(this.liveData, (RateTransportResponse) obj);
            default:
                // A negative variant or any value above 3 lands here and posts through
                // AccountRepositoryImpl.
                return AccountRepositoryImpl.postAccountState(this.liveData, (DataState) obj);
        }
    }
}
