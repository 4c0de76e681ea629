/*
 * Routes one callback result into a LiveData, choosing the repository helper by the variant fixed
 * at construction. Variant 0 posts an offer state; any other variant posts an operator model.
 */
package app.repository.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import my.beeline.hub.data.models.velviVia.service.OperatorModel;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl;

import app.disposables.DataState;
public final class OperatorResultHandler implements Function1 {
    public final int variant;
    public final MutableLiveData liveData;

    public OperatorResultHandler(MutableLiveData liveData, int variant) {
        this.variant = variant;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type of the chosen branch, so a variant paired with the
        // wrong argument type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return OfferRepositoryImpl.postOfferStateUpdate(this.liveData, (DataState) obj);
            // Any variant other than 0, including 1, 7 or a negative value, takes this branch.
            default:
                return DorteDorRepositoryImpl.postOperator(this.liveData, (OperatorModel) obj);
        }
    }
}
