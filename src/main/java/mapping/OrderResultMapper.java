/*
 * Bridges Function1 calls to three static lambdas, two taking a DataState and one a List. The
 * target is picked by the selector given at construction, and the captured MutableLiveData is
 * passed along with the cast argument.
 */
package mapping;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl;
import app.disposables.DataState;
import kotlin.jvm.functions.Function1;

public final class OrderResultMapper implements Function1 {
    public final int selector;
    public final MutableLiveData viewModel;

    public OrderResultMapper(MutableLiveData viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 and every value other than 1 expect a DataState, and only 1 expects a List,
        // so an argument of the wrong type fails at the cast.
        switch (this.selector) {
            case 0:
                return OrderRepositoryImpl.createAndExecuteOrderLoading$lambda16$lambda15(this.viewModel, (DataState) obj);
            case 1:
                return DorteDorRepositoryImpl.getElroVexSuccess$lambda38(this.viewModel, (List) obj);
            default:
                return DorteDorRepositoryImpl.getServiceCatalogsLoading$lambda28(this.viewModel, (DataState) obj);
        }
    }
}
