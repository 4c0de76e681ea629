/*
 * Holds the subscriber number, the OTP flow name, a translator and an OTP repository. It seeds the
 * OTP screen state with three translated labels and fixed starting values.
 */
package app.partners.otp;

import app.viewmodel2.ScopedViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Translator;

import otp.OtpRepository;

public final class OtpViewModel extends ScopedViewModel {
    public final MutableStateFlow<OtpComponent.State> state;
    public final String msisdn;
    public final String otpFlow;
    public final Translator provider;
    public final OtpRepository repository;

    public OtpViewModel(String msisdn, String otpFlow, Translator translator, OtpRepository repository) {
        this.msisdn = msisdn;
        this.otpFlow = otpFlow;
        this.provider = translator;
        this.repository = repository;
        // The three labels are translated once, here. A later language change does not alter the
        // strings already stored in this State.
        OtpComponent.State initialState = new OtpComponent.State(translator.translate("access_code"), translator.translate("payment.attach.detach.otp"), translator.translate("code_not_received"), "", false, new OtpComponent.Requested(0), false, null, false, -1);
        // The flow is public and mutable, so any holder of the view model can replace the state.
        this.state = StateFlowKt.MutableStateFlow(initialState);
    }
}
