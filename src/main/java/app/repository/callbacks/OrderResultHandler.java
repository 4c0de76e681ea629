package app.repository.callbacks;

import androidx.lifecycle.P_2;

import kotlin.jvm.functions.Function1;

import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl;
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl;

import vF.E_2;

import state.DataState;

/**
 * Variants 0, 1 and the default take DataState. Only variant 2 takes E_2.
 */
public final class OrderResultHandler implements Function1 {
    public final int variant;
    public final P_2 liveData;

    public OrderResultHandler(P_2 liveData, int variant) {
        this.variant = variant;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return OfferRepositoryImpl.postOfferStateResult(this.liveData, (DataState) obj);
            case 1:
                return OrderRepositoryImpl.postOrderState(this.liveData, (DataState) obj);
            case 2:
                return DorteDorRepositoryImpl.postPaymentResult(this.liveData, (E_2) obj);
            // Any variant other than 0, 1 or 2, negatives included, falls through to this branch.
            default:
                return DorteDorRepositoryImpl.postPaymentStateChange(this.liveData, (DataState) obj);
        }
    }
}
