/*
 * Lets one Function1 class serve five repository callbacks. The id given with the LiveData picks
 * the static handler, which receives that LiveData and the value passed to invoke; the handler's
 * result is returned.
 */
package callbacks5;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.models.velviVia.mfs.PurchaseInitiationResponse;
import my.beeline.hub.data.models.settings.Region;
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepositoryImpl;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl;
import my.beeline.hub.data.repository.core.regions.RegionsRepositoryImpl;

import app.disposables.DataState;

import kotlin.jvm.functions.Function1;

public final class RepositoryRouter implements Function1 {

    public final int id;

    public final MutableLiveData liveData;

    public RepositoryRouter(MutableLiveData liveData, int id) {
        this.id = id;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 to 3 map to the period state, offer state, region success and payment initiation
        // handlers, and any other id posts the services loading state. Ids 0, 1 and the default
        // expect a DataState, id 2 a Region and id 3 a PurchaseInitiationResponse.
        switch (this.id) {
            case 0:
                return B2BDetailsRepositoryImpl.postPeriodState(this.liveData, (DataState) obj);
            case 1:
                return OfferRepositoryImpl.postOfferState(this.liveData, (DataState) obj);
            case 2:
                return RegionsRepositoryImpl.postSuccess(this.liveData, (Region) obj);
            case 3:
                return DorteDorRepositoryImpl.initPaymentSuccess(this.liveData, (PurchaseInitiationResponse) obj);
            default:
                return DorteDorRepositoryImpl.getServicesLoading(this.liveData, (DataState) obj);
        }
    }
}
