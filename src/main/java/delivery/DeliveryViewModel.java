/*
 * Holds the delivery-address screen's state and one-off effects. The constructor builds the
 * localized texts, seeds a state flow with an empty form, opens an effect flow and then launches
 * DeliveryStartupJob in the model's scope. Collectors read stateFlow and effectFlow, which are
 * read-only views of the two mutable flows.
 */
package delivery;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.viewmodel2.ScopedViewModel;

import delivery.data.DeliveryGateway;

import deliveryaddress.DeliveryAddressContract;


import localization.Translator;

import my.beeline.selfservice.data.DeliveryInfo;

import my.beeline.hub.navigation.Router;

public final class DeliveryViewModel extends ScopedViewModel {
    public final DeliveryGateway deliveryGateway;
    public final Translator strings;
    public final Router args;
    public final MutableStateFlow<DeliveryAddressContract.DeliveryAddressState> state;
    public final StateFlow<DeliveryAddressContract.DeliveryAddressState> stateFlow;
    public final MutableSharedFlow<DeliveryInfo> effectChannel;
    public final Flow<DeliveryInfo> effectFlow;

    public DeliveryViewModel(DeliveryGateway deliveryGateway, Translator strings, Router args) {
        this.deliveryGateway = deliveryGateway;
        this.strings = strings;
        this.args = args;
        // Eighteen keys are translated once, here, and the resulting texts live in the initial
        // state; nothing in this class translates them again.
        DeliveryAddressContract.DeliveryAddressState.LocalizationText localizationText = new DeliveryAddressContract.DeliveryAddressState.LocalizationText(strings.translate("error"), strings.translate("repeat"), strings.translate("are_you_sure_you_want_cancel_process"), strings.translate("yes_cancel_process_and_go_back"), strings.translate("stay_on_this_page"), strings.translate("delivery_data"), strings.translate("delivery_order_time_notification"), strings.translate("number_to_call"), strings.translate("courier_will_call"), strings.translate("city"), strings.translate("delivery_available_within_city"), strings.translate("street"), strings.translate("home_number"), strings.translate("flat_number"), strings.translate("comment_to_order"), strings.translate("delivery_price"), strings.translate("will_charge_from_balance_after_topup"), strings.translate("order_number"));
        // The shared empty list is the last argument of the initial state, so that field starts
        // empty rather than null.
        EmptyList emptyList = EmptyList.INSTANCE;
        // The two false flags (loading, delivery sent) start the screen in its initial state. The six empty
        // strings are the error text and the blank form fields.
        MutableStateFlow<DeliveryAddressContract.DeliveryAddressState> mutableState = StateFlowKt.MutableStateFlow(new DeliveryAddressContract.DeliveryAddressState(false, localizationText, false, "", "", "", "", "", "", null, null, null, null, null, emptyList));
        this.state = mutableState;
        // stateFlow is a read-only view of the same flow, so updates through state reach every
        // collector of stateFlow.
        this.stateFlow = FlowKt.asStateFlow(mutableState);
        // No replay and no buffer (the defaults), then exposed to collectors as a flow.
        this.effectChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // With no buffer and SUSPEND, emit waits until each current collector has taken the value;
        // if nothing is collecting, the value is dropped and emit returns at once.
        this.effectFlow = FlowKt.asSharedFlow(this.effectChannel);
        // The job starts last so that every field above is already set when it runs. It runs in
        // the scope inherited from ScopedViewModel and is given this model instance.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeliveryStartupJob(this, null));
    }

    /**
     * Nothing in the tree tells what the shown screen starts: the regions load when the model is made.
     */
    public final void onScreenShown() {
    }
}
