/*
 * Routes a one-argument Function1 call to one of three static repository lambdas, picked by the
 * selector fixed at construction. Each lambda gets the same MutableLiveData together with the cast
 * argument, and invoke returns whatever that lambda returns.
 */
package mapping;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse;
import my.beeline.hub.data.models.velviVia.service.debt.DebtResponse;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl;
import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

public final class FavoritesDebtMapper implements Function1 {
    /**
     * Final and set once in the constructor, so every invoke on one instance takes the same
     * branch.
     */
    public final int selector;
    /**
     * Passed unchanged as the first argument of whichever lambda the selector picks.
     */
    public final MutableLiveData viewModel;

    public FavoritesDebtMapper(MutableLiveData viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 expects a DataState, 1 a ElroVexResponse, and any other value a
        // DebtResponse. Passing the wrong type throws ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                return OrderRepositoryImpl.createOrderLoading$lambda9$lambda8(this.viewModel, (DataState) obj);
            case 1:
                return DorteDorRepositoryImpl.renameFavoriteServiceSuccess$lambda80(this.viewModel, (ElroVexResponse) obj);
            default:
                return DorteDorRepositoryImpl.getDebtByServiceNameSuccess$lambda66(this.viewModel, (DebtResponse) obj);
        }
    }
}
