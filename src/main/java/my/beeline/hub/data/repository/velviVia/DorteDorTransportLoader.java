/*
 * Dispatches one input against the captured live data: variant 0 casts it to a
 * PayOnayTransportResponse for the ticket-success callback, and other variants cast it to
 * DataState for the favourite-service-arguments loading callback.
 */
package my.beeline.hub.data.repository.velviVia;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.models.velviVia.transport.PayOnayTransportResponse;

import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

public final class DorteDorTransportLoader implements Function1 {

    public final int variant;
    public final MutableLiveData liveData;

    public DorteDorTransportLoader(MutableLiveData p_2, int i2) {
        this.variant = i2;
        this.liveData = p_2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The variant selects which repository callback this instance forwards to.
        switch (this.variant) {
            case 0:
                return DorteDorRepositoryImpl.getOnayTicketSuccess(this.liveData, (PayOnayTransportResponse) obj);
            // Because the switch tests only 0, whether the variant equals 0 alone decides which
            // type the caller must supply.
            default:
                return DorteDorRepositoryImpl.getFavoriteServiceArgumentsLoading(this.liveData, (DataState) obj);
        }
    }
}
