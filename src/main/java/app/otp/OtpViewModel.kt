/*
 * Drives a one-time-password screen for attaching or detaching, picking the repository calls from
 * mode and exposing everything through a single state flow. A request starts as soon as the view
 * model is built. requestOtp clears the earlier outcome and stores the retry limit and lifetime on
 * success, and confirmOtp stores the confirmation result. Both map failures to one error text in
 * the same way.
 */
package app.otp

import app.money.onFailure
import app.money.onInternalError
import app.money.onSuccess
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.data.repository.velviVia.SimplyOtpRepository

class OtpViewModel(
    private val resources: Translator,
    private val mode: OtpType,
    private val repository: SimplyOtpRepository
) : ScopedViewModel() {
    /**
     * Title, body and retry texts are translated once, at construction.
     */
    val state = MutableStateFlow(
        OtpComponent.OtpState(
            title = resources.translate("access_code"),
            text = resources.translate("payment.attach.detach.otp"),
            retryText = resources.translate("code_not_received")
        )
    )

    /**
     * Building the view model sends the first code request without any call from the screen.
     */
    init {
        requestOtp()
    }

    /**
     * The state reset happens synchronously before the coroutine starts, so a retry clears the
     * earlier limit, error and handled flag right away.
     */
    fun requestOtp() = state.updateState {
        copy(isLoading = true, otpRequested = null, otpRequestHandled = false, errorMessage = null)
    }.also {
        scope.launch {
            val request = if (mode == OtpType.ATTACH) {
                repository.otpAttachRequest()
            } else {
                repository.otpDetachRequest()
            }

            // maxFail becomes the attempt limit and lifeTime is widened to Long.
            request.onSuccess { data ->
                state.updateState {
                    copy(
                        isLoading = false,
                        otpRequested = OtpComponent.OtpRequestLimit(
                            totalLimit = data.otpParams.maxFail,
                            lifeTime = data.otpParams.lifeTime.toLong(),
                        ),
                    )
                }
            }

            request.onFailure { code, errorMessage ->
                state.updateState {
                    copy(
                        isLoading = false,
                        errorMessage = when {
                            // Only a 500 with a null or blank message shows the translated
                            // connectivity text; other failures show the server message, or empty
                            // text when it is null.
                            code == 500 && (errorMessage == null || errorMessage.isBlank()) -> resources.translate("no_internet_alert")
                            else -> errorMessage.orEmpty()
                        },
                    )
                }
            }

            // Any internal error shows the connectivity text, whatever the throwable was.
            request.onInternalError { throwable ->
                state.updateState {
                    copy(
                        isLoading = false,
                        errorMessage = resources.translate("no_internet_alert"),
                    )
                }
            }
        }
    }

    fun confirmOtp(otp: String) {
        scope.launch {
            val confirm = if (mode == OtpType.ATTACH) {
                repository.otpAttachConfirm(otp)
            } else {
                repository.otpDetachConfirm(otp)
            }

            // The success value is stored directly as the confirmed field.
            confirm.onSuccess {
                state.updateState {
                    copy(isLoading = false, confirmed = it)
                }
            }


            // Uses the same error mapping as requestOtp: a 500 with no message gets the translated
            // connectivity text.
            confirm.onFailure { code, errorMessage ->
                state.updateState {
                    copy(
                        isLoading = false,
                        errorMessage = when {
                            code == 500 && (errorMessage == null || errorMessage.isBlank()) -> resources.translate("no_internet_alert")
                            else -> errorMessage.orEmpty()
                        },
                    )
                }
            }


            confirm.onInternalError { throwable ->
                state.updateState {
                    copy(
                        isLoading = false,
                        errorMessage = resources.translate("no_internet_alert"),
                    )
                }
            }
        }
    }

    /**
     * update applies the block by compare-and-set and retries under contention, so the block may
     * run more than once and should only build a copy.
     */
    private inline fun MutableStateFlow<OtpComponent.OtpState>.updateState(block: OtpComponent.OtpState.() -> OtpComponent.OtpState) =
        update { it.block() }
}
