/*
 * Routes one callback result into a LiveData through one of four static repository helpers, picked
 * by the variant fixed at construction. The handler keeps no state beyond the variant and the
 * target LiveData.
 */
package app.repository.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl;
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl;

import okhttp3.ResponseBody;

import app.disposables.DataState;
/**
 * Variants 0, 1 and the default take DataState. Only variant 2 takes ResponseBody.
 */
public final class OrderResultHandler implements Function1 {
    public final int variant;
    public final MutableLiveData liveData;

    public OrderResultHandler(MutableLiveData liveData, int variant) {
        this.variant = variant;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch returns whatever its helper returns, so the result of invoke depends on that
        // helper and not on this class.
        switch (this.variant) {
            case 0:
                return OfferRepositoryImpl.postOfferStateResult(this.liveData, (DataState) obj);
            case 1:
                return OrderRepositoryImpl.postOrderState(this.liveData, (DataState) obj);
            case 2:
                return DorteDorRepositoryImpl.postPaymentResult(this.liveData, (ResponseBody) obj);
            // Every variant besides 0, 1 and 2 lands here, so a variant of 3 or -1 posts a payment
            // state change.
            default:
                return DorteDorRepositoryImpl.postPaymentStateChange(this.liveData, (DataState) obj);
        }
    }
}
