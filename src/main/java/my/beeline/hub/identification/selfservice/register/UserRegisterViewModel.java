/*
 * Holds the register screen's UI state and a stream of IdData effects. The state lives in a
 * MutableStateFlow whose first value is built in the constructor, with every localized string
 * looked up through the Translator at that moment. It is handed out read-only as uiStateFlow.
 * Effects pass through a MutableSharedFlow that is exposed read-only as effectsFlow.
 */
package my.beeline.hub.identification.selfservice.register;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.identification.DateErrorLocalization;
import app.iin.IinSaver;
import localization.Translator;
import app.viewmodel2.ScopedViewModel;
import my.beeline.selfservice.data.IdData;

public final class UserRegisterViewModel extends ScopedViewModel {
    public final MutableStateFlow<UserRegisterComponent.State> uiState;
    public final StateFlow<UserRegisterComponent.State> uiStateFlow;
    public final IinSaver resources;
    public final MutableSharedFlow<IdData> effects;
    public final SharedFlow<IdData> effectsFlow;

    public UserRegisterViewModel(IinSaver resources, Translator translator) {
        this.resources = resources;
        UserRegisterComponent.State state;
        // Initial state starts unconfirmed with an empty IdData and an empty string field; every
        // IdData field takes its default.
        MutableStateFlow<UserRegisterComponent.State> mutableState = StateFlowKt.MutableStateFlow(state = new UserRegisterComponent.State(false, new IdData(), null, false, "", new UserRegisterComponent.State.Localization(translator.translate("gender"), translator.translate("identity_card_or_passport"), translator.translate("foreign_passport"), translator.translate("M"), translator.translate("F"), translator.translate("document_type"), translator.translate("cancel"), translator.translate("number_will_be_registered_by_data_below"), translator.translate("continue"), translator.translate("are_you_sure_you_want_cancel_process"), translator.translate("yes_cancel_process_and_go_back"), translator.translate("stay_on_this_page"), translator.translate("data_entry"), translator.translate("data_collection_processing_approval"), translator.translate("data_collection_approval_link"), translator.translate("iin"), translator.translate("confirm"), translator.translate("registration_form_blank_error_message"), translator.translate("registration_form_issue_date_less_then_birthdate_error_message"), translator.translate("registration_form_birthdate_greater_then_issue_date_error_message"), translator.translate("id_number"), translator.translate("issue_date"), translator.translate("issuer"), translator.translate("last_name"), translator.translate("first_name"), translator.translate("middle_name"), translator.translate("birth_date"), translator.translate("confirm_data"), translator.translate("passport"), new DateErrorLocalization(translator.translate("registration_form_blank_error_message"), translator.translate("registration_form_date_format_error_message"), translator.translate("error_compare_date_with_current_date")))));
        this.uiState = mutableState;
        // uiState is the writable handle for updates inside the view model, and uiStateFlow is a
        // read-only view of that same flow for collectors.
        this.uiStateFlow = FlowKt.asStateFlow(mutableState);
        // Shared flow with no replay and no buffer, so each emit waits for the collectors.
        MutableSharedFlow<IdData> sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.effects = sharedFlow;
        // effects is the writable end for emitting IdData, and effectsFlow is its read-only view.
        // With a replay of 0, a collector that subscribes after an emit does not receive that
        // value.
        this.effectsFlow = FlowKt.asSharedFlow(sharedFlow);
    }
}
