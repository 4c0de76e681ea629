/*
 * Sends the reset-email request for an account in viewModelScope and reports its progress through
 * loadingStatus and errorLiveData from BaseViewModel.
 */
package my.beeline.hub.ui.auth.forgot_password.info

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class RestorePasswordInfoViewModel(
    private val restorePasswordRepository: RestorePasswordRepository,
    private val baseErrorHandler: ErrorHandler
) : BaseViewModel() {

    fun requestEmail(account: String) {
        viewModelScope.launch {
            try {
                // postValue hands values to the main thread, so LOADING may be replaced by a quick
                // SUCCESS before any observer sees it.
                loadingStatus.postValue(Event(Status.LOADING))
                restorePasswordRepository.requestEmail(account)
                loadingStatus.postValue(Event(Status.SUCCESS))
            } catch (e: Throwable) {
                // ERROR is posted first, then the error from handleError is posted as its own
                // event.
                loadingStatus.postValue(Event(Status.ERROR))
                errorLiveData.postValue(Event(baseErrorHandler.handleError(e)))
            }
        }
    }
}
