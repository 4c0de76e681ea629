/*
 * Adapts one of three static repository lambdas to Kotlin's one-argument Function1. The int given
 * at construction picks which lambda invoke calls, and the captured MutableLiveData is passed to
 * it unchanged.
 */
package mapping;

import androidx.lifecycle.MutableLiveData;

import my.beeline.hub.coredata.models.CreateOrderResponse;
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl;
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl;
import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

public final class CreateOrderMapper implements Function1 {
    public final int selector;
    public final MutableLiveData viewModel;

    public CreateOrderMapper(MutableLiveData viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 casts the argument to CreateOrderResponse and 1 to DataState. Any other int,
        // negatives included, falls to the default with a DataState cast, and a mismatched
        // argument throws ClassCastException.
        switch (this.selector) {
            case 0:
                return OrderRepositoryImpl.createOrderSuccess$lambda7$lambda6(this.viewModel, (CreateOrderResponse) obj);
            case 1:
                return DorteDorRepositoryImpl.transferToCardConfigsLoading$lambda22(this.viewModel, (DataState) obj);
            default:
                return AccountRepositoryImpl.mapFttbDetailsLoading$lambda63(this.viewModel, (DataState) obj);
        }
    }
}
