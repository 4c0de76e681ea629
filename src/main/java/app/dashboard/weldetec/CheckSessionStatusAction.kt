/*
 * Fetches the status for one session id through the session holder's status use case and writes it
 * into the view model's state flow. On error it writes WeldeTecStatus.Unknown instead.
 */
package app.dashboard.weldetec

import weldetec.WeldeTecStatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import my.beeline.hub.data.models.fmc.WeldeTecStatus

internal class CheckSessionStatusAction(
    private val viewModel: WeldeTecViewModel,
    private val sessionId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * When content is still null, the safe-call copy keeps it null, so the fetched status is not
     * stored anywhere.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = when (val result = viewModel.sessionHolder.statusUseCase.fetchAndSaveStatus(account = sessionId)) {
        is WeldeTecStatusUseCase.Result.Success -> viewModel.state.update {
            it.copy(
                content = it.content?.copy(
                    sessionStatus = result.status,
                ),
            )
        }

        is WeldeTecStatusUseCase.Result.Error -> viewModel.state.update {
            it.copy(
                content = it.content?.copy(
                    sessionStatus = WeldeTecStatus.Unknown,
                ),
            )
        }
    }
}
