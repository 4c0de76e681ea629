/*
 * Routes one callback result into a LiveData, picked by the variant fixed at construction: roaming
 * countries, a list of payments, or a payment state.
 */
package app.repository.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.functions.Function1;

import my.beeline.hub.data.models.offers.RoamingCountries;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl;

import app.disposables.DataState;
public final class RoamingResultHandler implements Function1 {
    public final int variant;
    public final MutableLiveData liveData;

    public RoamingResultHandler(MutableLiveData liveData, int variant) {
        this.variant = variant;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return OfferRepositoryImpl.postRoamingCountries(this.liveData, (RoamingCountries) obj);
            case 1:
                // The list is cast without element checks, so the element type is not verified
                // here.
                return DorteDorRepositoryImpl.postPaymentList(this.liveData, (List) obj);
            default:
                // Any variant other than 0 and 1 expects a DataState on this branch.
                return DorteDorRepositoryImpl.postPaymentStateResult(this.liveData, (DataState) obj);
        }
    }
}
