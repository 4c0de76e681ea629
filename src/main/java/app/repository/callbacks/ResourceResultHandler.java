/*
 * Routes one callback result into a LiveData, picked by the variant fixed at construction.
 * Variants 0 and the default defer to repository helpers, while variant 1 wraps the result in a
 * success resource itself.
 */
package app.repository.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.data.models.custom.Resource;
import my.beeline.hub.data.models.game.GameResponse;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl;

import okhttp3.ResponseBody;

/**
 * Variant 0 takes OfferData, 1 takes GameResponse, and any other value takes ResponseBody. The caller must
 * pair the variant with the argument type.
 */
public final class ResourceResultHandler implements Function1 {
    public final int variant;
    public final MutableLiveData liveData;

    public ResourceResultHandler(MutableLiveData liveData, int variant) {
        this.variant = variant;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return OfferRepositoryImpl.postOfferData(this.liveData, (OfferData) obj);
            case 1:
                GameResponse gameResponse = (GameResponse) obj;
                // The game response is cast and wrapped as it is; a null argument passes the cast
                // and is posted inside a success resource.
                this.liveData.postValue(Resource.Companion.success(gameResponse));
                return Unit.INSTANCE;
            default:
                // Variant 2, 9 or -1 each reach this branch, so each must come with a
                // ResponseBody.
                return DorteDorRepositoryImpl.postPaymentResponse(this.liveData, (ResponseBody) obj);
        }
    }
}
