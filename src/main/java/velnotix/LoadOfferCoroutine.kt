/*
 * Runs one offer-loading pass against the view model's shared state and action stream. It sets the
 * loading flag and runs the registration check. Ok emits Dismissed, Error opens the returned url,
 * and Failed stores an error in the state. The loading flag is cleared after the branch.
 */
package velnotix

import component.ScreenModel
import kotlinx.coroutines.flow.update
import app.offer.OfferAction
import registration.RegistrationCheck

class LoadOfferCoroutine(private val viewModel: VelnoTixViewModel) {

    suspend fun loadOffer() {
        // Clearing the error here means a retry removes any error left by an earlier pass.
        viewModel.state.update { it.copy(isLoading = true, error = null) }

        when (val result = viewModel.registrationCheck.check()) {
            RegistrationCheck.Result.Ok -> {
                viewModel.actions.emit(OfferAction.Dismissed)
            }

            is RegistrationCheck.Result.Error -> {
                viewModel.actions.emit(OfferAction.Open(result.url))
            }

            RegistrationCheck.Result.Failed -> {
                // Only Failed leaves the screen showing the translated "error" title and
                // "fenvario_access_error" description.
                viewModel.state.update {
                    it.copy(
                        error = ScreenModel.State.Error(
                            title = viewModel.translator.translate("error"),
                            description = viewModel.translator.translate("fenvario_access_error"),
                        )
                    )
                }
            }
        }

        // This runs after every branch, so the spinner is hidden whichever result came back.
        viewModel.state.update { it.copy(isLoading = false) }
    }
}
