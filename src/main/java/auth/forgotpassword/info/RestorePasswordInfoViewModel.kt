/*
 * Sends the password-reset e-mail request for an account and reports on it through two LiveData
 * streams. status carries progress and result carries the mapped error.
 */
package auth.forgotpassword.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import my.beeline.hub.utils.Event
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.data.repository.ErrorHandler

class RestorePasswordInfoViewModel(
    private val restorePasswordRepository: RestorePasswordRepository,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    val result = MutableLiveData<Event<Exception>>()
    val status = MutableLiveData<Event<Status>>()

    /**
     * Each call starts a new coroutine. status posts LOADING, then SUCCESS or ERROR. Only on
     * failure is the error converted by errorHandler and posted to result.
     */
    fun requestEmail(account: String) {
        viewModelScope.launch {
            try {
                status.postValue(Event(Status.LOADING))
                restorePasswordRepository.requestEmail(account)
                status.postValue(Event(Status.SUCCESS))
            } catch (e: Throwable) {
                status.postValue(Event(Status.ERROR))
                result.postValue(Event(errorHandler.handleError(e)))
            }
        }
    }
}
