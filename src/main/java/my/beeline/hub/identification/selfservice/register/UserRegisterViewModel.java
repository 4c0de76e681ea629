package my.beeline.hub.identification.selfservice.register;

import Wg.Y_2;
import kotlinx.coroutines.flow.StateFlow;
import Wg.c0_2;
import Wg.e0_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.identification.DateErrorLocalization;
import app.iin.IinSaver;
import localization.Translator;
import app.viewmodel2.ScopedViewModel;
import my.beeline.selfservice.data.IdData;

/**
 * Holds the registration form state and a one-way stream of effects for the screen.
 */
public final class UserRegisterViewModel extends ScopedViewModel {
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;
    public final IinSaver resources;
    public final c0_2 effects;
    public final Y_2 effectsFlow;

    /**
     * All labels are translated once here; a later language change is not picked up by this
     * instance.
     */
    public UserRegisterViewModel(IinSaver resources, Translator translator) {
        this.resources = resources;
        UserRegisterComponent.State state;
        // Initial state starts unconfirmed with an empty IdData and an empty string field; IdData
        // uses its default mask so every field takes its default.
        MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(state = new UserRegisterComponent.State(false, new IdData(null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524287, null), null, false, "", new UserRegisterComponent.State.Localization(translator.translate("gender"), translator.translate("identity_card_or_passport"), translator.translate("foreign_passport"), translator.translate("M"), translator.translate("F"), translator.translate("document_type"), translator.translate("cancel"), translator.translate("number_will_be_registered_by_data_below"), translator.translate("continue"), translator.translate("are_you_sure_you_want_cancel_process"), translator.translate("yes_cancel_process_and_go_back"), translator.translate("stay_on_this_page"), translator.translate("data_entry"), translator.translate("data_collection_processing_approval"), translator.translate("data_collection_approval_link"), translator.translate("iin"), translator.translate("confirm"), translator.translate("registration_form_blank_error_message"), translator.translate("registration_form_issue_date_less_then_birthdate_error_message"), translator.translate("registration_form_birthdate_greater_then_issue_date_error_message"), translator.translate("id_number"), translator.translate("issue_date"), translator.translate("issuer"), translator.translate("last_name"), translator.translate("first_name"), translator.translate("middle_name"), translator.translate("birth_date"), translator.translate("confirm_data"), translator.translate("passport"), new DateErrorLocalization(translator.translate("registration_form_blank_error_message"), translator.translate("registration_form_date_format_error_message"), translator.translate("error_compare_date_with_current_date")))));
        this.uiState = mutableState;
        // Exposed read-only so only this view model writes the state.
        this.uiStateFlow = D9.d_2.f(mutableState);
        // Shared flow with a buffer of 7, so up to 7 effects can be emitted without waiting for a
        // collector.
        c0_2 sharedFlow = e0_2.b(7, null);
        this.effects = sharedFlow;
        this.effectsFlow = D9.d_2.e(sharedFlow);
    }
}
