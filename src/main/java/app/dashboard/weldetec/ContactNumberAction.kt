/*
 * Loads the contact number for an account and stores it in the content part of the view model's
 * state; an error sets it to null, so no earlier number remains.
 */
package app.dashboard.weldetec

import weldetec.ContactNumberUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ContactNumberAction(
    private val viewModel: WeldeTecViewModel,
    private val accountId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both branches leave content null if it has not been set yet.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = when (val result = viewModel.sessionHolder.contactNumberUseCase.fetchAndSaveContactNumber(account = accountId)) {
        is ContactNumberUseCase.Result.Success -> viewModel.state.update {
            it.copy(
                content = it.content?.copy(contactNumber = result.contactNumber),
            )
        }

        is ContactNumberUseCase.Result.Error -> viewModel.state.update {
            it.copy(
                content = it.content?.copy(contactNumber = null),
            )
        }
    }
}
