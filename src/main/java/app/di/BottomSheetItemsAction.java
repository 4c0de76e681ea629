/*
 * A no-argument callback that, when invoked, reads the bottom-sheet items from the priority
 * service. If there are items, it hands them to the tariff view and then launches a coroutine on
 * the given scope that receives the sheet controller.
 */
package app.di;

import java.util.List;

import my.beeline.hub.data.models.offers.BottomSheetItem;
import my.beeline.hub.data.models.offers.PriorityService;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.popup.ModalSheetState;
import app.tariff2.TariffView;

public final class BottomSheetItemsAction implements Function0 {

    public final PriorityService service;
    public final TariffView viewModel;
    public final CoroutineScope scope;
    public final ModalSheetState sheetController;

    public BottomSheetItemsAction(PriorityService service, TariffView viewModel, CoroutineScope scope, ModalSheetState sheetController) {
        this.service = service;
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetController = sheetController;
    }

    @Override
    public final Object invoke() {
        List<BottomSheetItem> items = this.service.getServiceItems();
        // When the service returns null, the view is not updated and no coroutine is launched; the
        // call still returns Unit.
        if (items != null) {
            this.viewModel.showSheetItems(items);
            // The empty context and default start mode mean the lambda runs on the scope's own
            // context and is scheduled at once. It is started only after showSheetItems has been
            // called with the items.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TelcoTariffDetailSuspendLambda(this.sheetController));
        }
        return Unit.INSTANCE;
    }
}
