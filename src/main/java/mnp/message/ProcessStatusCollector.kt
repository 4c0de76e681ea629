/*
 * Fetches a status via the view model. It then either pushes its message screen into the UI state
 * or, when the first action matches one fixed address, fetches eSIM data and emits it as an event.
 */
package mnp.message

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProcessStatusCollector(private val viewModel: MnpFaceViewModel) {

    suspend fun collect() {
        val status = viewModel.params.execute()
        val messageScreen = status.messageScreen

        if (messageScreen?.showMsgScreen == true) {
            (viewModel.stateFlow as MutableStateFlow<MessageComponent.State>).update {
                // isSuccess holds only for the icon "successful"; the other state fields survive
                // the copy.
                it.copy(messageScreen = messageScreen, isSuccess = messageScreen.icon == "successful")
            }
        } else {
            if (messageScreen
                    ?.actions
                    ?.firstOrNull()
                    ?.url == "https://operator.example/send-esim-certificate"
            ) {
                // This is launched and not awaited, so collect returns before the fetch ends.
                viewModel.scope.launch {
                    val esimData = viewModel.repository.execute().esimData
                    esimData?.let { (viewModel.events as MutableSharedFlow<Any?>).emit(it) }
                }
            }
        }
    }
}
