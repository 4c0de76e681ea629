/*
 * Routes one callback result into a LiveData through an offer, subscriptions or payment helper,
 * picked by the variant fixed at construction. Each call casts its argument to the type its branch
 * expects.
 */
package app.repository.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import my.beeline.hub.data.models.bls.VelveRia;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl;
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl;

import app.disposables.DataState;
/**
 * Variant 0 expects VelveRia. Variant 1 and every other value expect DataState, but they post
 * through different repositories.
 */
public final class PricePlanResultHandler implements Function1 {
    public final int variant;
    public final MutableLiveData liveData;

    public PricePlanResultHandler(MutableLiveData liveData, int variant) {
        this.variant = variant;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Passing a DataState with variant 0 fails the VelveRia cast with ClassCastException
        // before anything is posted.
        switch (this.variant) {
            case 0:
                return OfferRepositoryImpl.postVelveRia(this.liveData, (VelveRia) obj);
            case 1:
                return SubscriptionsRepositoryImpl.postSubscriptionsState(this.liveData, (DataState) obj);
            // Variant 2, 5 or -1 all post through DorteDorRepositoryImpl here, while only variant
            // 1 reaches SubscriptionsRepositoryImpl.
            default:
                return DorteDorRepositoryImpl.postPaymentStateUpdate(this.liveData, (DataState) obj);
        }
    }
}
