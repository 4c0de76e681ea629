/*
 * Connects PinScreen to CheckPinViewModel inside a Decompose component. The view model lives in
 * the context's instanceKeeper, its uiState becomes this component's state, and onAction turns
 * each PinAction into calls on it. A full PIN is compared with the stored pin on the device: a
 * match or a biometric success leads to loginWithCode, while a mismatch counts an attempt and,
 * once blocked, runs the same use case as the forgot button.
 */
package app.pin.check

import app.analytics8.Event
import app.flow.PinAttemptCounter
import app.ui.contract.SlotContentRenderer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import pin.PinScreen
import pin.PinViewModel
import pin.PinViewModel.PinAction

internal class DefaultCheckPinComponent(
    private val componentContext: ComponentContext,
    dependencies: CheckPinViewModel.CheckPinDependencies,
    event: (Any?) -> Any?,
    state: (Any?) -> Any?
) : PinViewModel, SlotContentRenderer, ComponentContext by componentContext {

    /**
     * getOrCreate keeps one view model for the lifetime of this context, so the callbacks from the
     * first creation stay in use; state here is the constructor callback, not the property below.
     */
    private val viewModel = componentContext.instanceKeeper.getOrCreate {
       CheckPinViewModel(
           dependencies.deps,
           dependencies.analytics,
           event,
           state,
           dependencies.pinChecker,
           dependencies.resources
       )
    }


    override val state = viewModel.uiState

    override fun onAction(event: PinAction) {

        with(viewModel){
            val ctx = this

            // The prompt's own result comes back as BiometrySuccess or BiometryCancel below.
            fun onBiometricsClick() {
                ctx.scope.launch { ctx.showBiometryPrompt() }
            }

            // Called on BiometryShow, so a prompt the view has shown is dropped from state and
            // only a new click brings it back.
            fun onBiometryShow(){
                ctx.scope.launch { ctx.clearBiometryPrompt() }
            }

            when (event) {
                is PinAction.DigitClick -> {
                    viewModel.apply {
                        // While append gives true the method returns here, so only a complete
                        // entry is checked; every digit also clears any error.
                        val awaitingDigits = pinInput.append(event.digit)
                        showError(null)


                        if (awaitingDigits) return

                        val code = pinInput.string

                        // A complete entry equal to the stored pin starts loginWithCode; any other
                        // entry vibrates, clears the input and registers an attempt.
                        if (code == deps.preferencesHolder.preferences.pin) {
                            scope.launch {
                                loginWithCode()
                            }
                        } else {
                            deps.repo.repo.pinState.vibrate(300.milliseconds)
                            pinInput.clear()
                            // Error shows the counter's message; Blocked logs the event and runs
                            // secondRepo, as ForgotClick does.
                            when (val errorResult = deps.attemptCounter.registerAttempt()) {
                                is PinAttemptCounter.PinAttemptResult.Error ->
                                    showError(errorResult.message)

                                is PinAttemptCounter.PinAttemptResult.Blocked -> {
                                    analytics.logEvent(Event(name = "pin_attemps_exceed_sv"))
                                    deps.useCases.secondRepo.execute()
                                }
                            }

                        }
                    }

                }

                // showError(null) also refreshes the indicator from the shortened input.
                PinAction.BackspaceClick -> {
                    viewModel.pinInput.deleteLast()
                    viewModel.showError(null)



                }

                PinAction.BiometryClick -> onBiometricsClick()

                PinAction.ForgotClick -> {
                    analytics.logEvent(Event(name = "login_forgot_code"))
                    deps.useCases.secondRepo.execute()
                }

                // Biometric success skips the local pin comparison and goes straight to
                // loginWithCode.
                PinAction.BiometrySuccess -> {
                    analytics.logEvent(
                        Event(
                            name = "login_biometrics",
                            payload = mapOf("command" to "ok")
                        )
                    )
                    scope.launch { loginWithCode() }
                }

                PinAction.BiometryCancel -> analytics.logEvent(
                    Event(
                        name = "login_biometrics",
                        payload = mapOf("command" to "cancel")
                    )
                )

                PinAction.BiometryShow -> onBiometryShow()
            }

        }

    }

    @Composable
    override fun Render(
        modifier: Modifier
    ) {
        PinScreen(
            component = this,
            modifier = modifier
        )
    }
}
