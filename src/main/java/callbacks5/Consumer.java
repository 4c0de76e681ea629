/*
 * Adapts three repository result handlers to one Function1 type. The id chosen at construction
 * decides which static handler receives the LiveData and the incoming value.
 */
package callbacks5;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse;
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepositoryImpl;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl;

import app.disposables.DataState;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

public final class Consumer implements Function1 {

    public final int id;

    public final MutableLiveData liveData;

    public Consumer(MutableLiveData liveData, int id) {
        this.id = id;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the id's handler type: DataState for 0, TicketItemResponse for
        // 1, and ResponseBody for any other id. A mismatch throws ClassCastException.
        switch (this.id) {
            case 0:
                return B2BDetailsRepositoryImpl.postDetailsState(this.liveData, (DataState) obj);
            case 1:
                return DorteDorRepositoryImpl.getTransportTicketSuccess(this.liveData, (TicketItemResponse) obj);
            default:
                return AccountRepositoryImpl.mapLinkAccountSendSuccess(this.liveData, (ResponseBody) obj);
        }
    }
}
