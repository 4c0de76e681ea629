/*
 * Validates the entered SIM number through the interactor and publishes the outcome as a StateFlow
 * of Result. Each call to validateIMSIV2 emits a loading state, then one success or error state,
 * which the fragment collects to toggle its progress bar and navigate.
 */
package my.beeline.selfservice.ui.changesim.authorized.pickup

import androidx.lifecycle.viewModelScope
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.selfservice.domain.ASimManagerInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel

class CSAEnterSimNumberViewModel(
    private val aSimManagerInteractor: ASimManagerInteractor,
) : BaseOrderInfoViewModel() {

    /**
     * Starts empty so that a new collector receives a value before any validation has run, since a
     * StateFlow always holds a current value.
     */
    private val _validationResult = MutableStateFlow(Result.empty<ScreensDto>())
    fun getValidationResult(): StateFlow<Result<ScreensDto>> = _validationResult.asStateFlow()

    fun validateIMSIV2() {
        viewModelScope.launch {
            // Loading is emitted before the call so the collector can show progress while the
            // request suspends.
            _validationResult.emit(Result.loading())
            // Each response type maps to one state; for ApiError the code and message are joined
            // into the Throwable text, so code 400 with message "Bad" gives "400, Bad", while
            // ApiException passes its own exception through.
            when (val response = aSimManagerInteractor.validateIMSI(imsi.value.toString())) {
                is ApiSuccess -> _validationResult.emit(Result.success(response.data))
                is ApiError -> _validationResult.emit(
                    Result.error(Throwable("${response.code}, ${response.message}"))
                )
                is ApiException -> _validationResult.emit(Result.error(response.e))
            }
        }
    }
}
