/*
 * Sends the current favorites order to the save API and reacts to the outcome. On Success it
 * starts the progress indicator, waits on the timer and logs an analytics event. On Failure or
 * Fault it clears isSaveRequestSend and requests a snackbar.
 */
package elroVex.ui.settings

import app.money.Failure
import app.money.Fault
import app.money.Success
import kotlinx.coroutines.flow.update
import my.beeline.hub.showcase.models.topActions.TopActionSaveBody

class SavePressedCoroutine(
    private val viewModel: ViewModel,
) {
    suspend operator fun invoke() {
        val subAccount = viewModel.repository.mapper.subAccount
        // Позиция действия в списке сохраняется как его порядковый номер
        val method = viewModel.state.value.elroVex.mapIndexed { index, action ->
            TopActionSaveBody(subAccount, action.id, index)
        }
        when (val result = viewModel.repository.api.saveTopActions(method)) {
            is Success -> {
                viewModel.progress.start()
                viewModel.timer.delay()
                viewModel.screen.trackEvent(
                    "showcase_click_save_favorite_settings",
                    mapOf("ctn" to viewModel.screen.preferences.subAccount)
                )
            }
            is Failure -> viewModel.state.update { it.copy(isSaveRequestSend = false, showSnackbar = true) }
            is Fault -> viewModel.state.update { it.copy(isSaveRequestSend = false, showSnackbar = true) }
        }
    }
}
