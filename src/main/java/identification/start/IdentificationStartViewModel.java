/*
 * Holds the start identification screen's initial state and a shared flow for buy-number actions,
 * and keeps the router as a field. Both flows are exposed only as read-only views.
 */
package identification.start;

import app.viewmodel2.ScopedViewModel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import localization.Translator;
import my.beeline.hub.navigation.Router;

public final class IdentificationStartViewModel extends ScopedViewModel {
    public final Router router;
    public final StateFlow state;
    public final SharedFlow buyNumberActions;

    public IdentificationStartViewModel(Translator translator, Router router) {
        this.router = router;
        // The strings are translated once, here, so the state carries the texts of the locale that
        // is active at construction; the boolean starts as false.
        state = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new StartIdentificationComponent.State(false, translator.translate("buy_number_iden_start"), translator.translate("buy_number_iden_start_info"), translator.translate("continue"))));
        // The flow has no replay and no extra buffer, and uses SUSPEND. With no subscribers, an
        // emitted value is dropped; with subscribers, the emitter suspends until each one takes
        // the value.
        buyNumberActions = FlowKt.asSharedFlow(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
    }
}
