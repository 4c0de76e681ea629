/*
 * Keeps the change-password screen state in one MutableStateFlow and starts the two OTP requests
 * as coroutine jobs. The constructor builds the first state: the SendOtp step, fresh info and
 * validation objects, and a localization bundle whose texts are all fetched from the translator
 * once, here. resendOtp and sendOtp each keep their last Job and start a new one only when no
 * earlier one is active, so a repeated call while a request is running does nothing.
 */
package weldetec.changepassword;

import app.viewmodel2.ScopedViewModel;
import auth.InternetInteractor;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import localization.Translator;
import navigation4.Router;
import kotlinx.coroutines.Job;

public final class ChangePasswordViewModel extends ScopedViewModel {
    public final Router analytics;
    public final InternetInteractor navigator;
    /**
     * Last confirm job started by sendOtp; it stays null until the first call.
     */
    public Job sendOtpJob;
    public final MutableStateFlow<ChangePasswordPresenter.WeldeTecChangePasswordState> stateFlow;
    public final Translator stringProvider;
    public final MutableStateFlow<ChangePasswordPresenter.WeldeTecChangePasswordState> uiState;
    /**
     * Last job from resendOtp; it is kept only to block a second start while it is active.
     */
    public Job resendJob;
    public Job validationJob;

    public ChangePasswordViewModel(Translator translator, InternetInteractor orderApi, Router router) {
        this.stringProvider = translator;
        this.navigator = orderApi;
        this.analytics = router;
        MutableStateFlow<ChangePasswordPresenter.WeldeTecChangePasswordState> create = StateFlowKt.MutableStateFlow(new ChangePasswordPresenter.WeldeTecChangePasswordState(new ChangePasswordPresenter.WeldeTecChangePasswordState.ChangePasswordStep.SendOtp(), new ChangePasswordPresenter.WeldeTecChangePasswordState.WeldeTecChangePasswordInfo(), new WeldeTecPasswordValidation(), new WeldeTecChangePasswordLocalization(translator.translate("dashboard.password.change.new_password"), translator.translate("dashboard.password.change.new_password_repeat"), translator.translate("dashboard.password.change.send_otp"), translator.translate("dashboard.password.change.enter_new_password"), translator.translate("dashboard.password.change.header"), translator.translate("dashboard.password.change.resend"), translator.translate("dashboard.password.change.validation.latin"), translator.translate("dashboard.password.change.validation.one_upper_case"), translator.translate("dashboard.password.change.validation.one_lower_case"), translator.translate("dashboard.password.change.validation.one_digit"), translator.translate("dashboard.password.change.validation.length"), translator.translate("dashboard.password.change.password_confirm_error"), translator.translate("dashboard.password.change.success_title"), translator.translate("dashboard.password.change.success_button"), translator.translate("dashboard.password.change.password_confirm_button")), null, false));
        this.stateFlow = create;
        // Both fields point at one flow, so anything written through stateFlow is what readers of
        // uiState see.
        this.uiState = create;
    }

    public final void resendOtp(String str) {
        Job job = this.resendJob;
        // A finished or cancelled job is not active, so once the job ends a new request may start.
        if (job != null && job.isActive()) {
            return;
        }
        // The request runs in the view model's scope (RequestOtpSuspend.kt).
        this.resendJob = RequestOtpSuspendKt.requestOtpSuspend(this, str);
    }

    public final void sendOtp(String str) {
        Job job = this.sendOtpJob;
        if (job != null && job.isActive()) {
            return;
        }
        // The same guard as resendOtp applies, but it uses a separate job, so a confirm and a
        // resend can run at the same time.
        this.sendOtpJob = ConfirmOtpSuspendKt.confirmOtpSuspend(this, str);
    }
}
