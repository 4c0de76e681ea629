/*
 * Looks up government identity data for an IIN and exposes the outcome as one state flow.
 * getGovData cancels any earlier lookup, resets the state to loading, runs GetUserDataUseCase, and
 * folds its result into State.
 */
package my.beeline.hub.core_identification.self_service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.core_identification.self_service.usecase.GetUserDataUseCase
import my.beeline.selfservice.data.IdData

class UserRegisterViewModel(
    private val userDataUseCase: GetUserDataUseCase
) : ViewModel() {

    private val mutableState = MutableStateFlow(State())
    val userRegisterState: StateFlow<State> = mutableState.asStateFlow()

    private var govDataJob: Job? = null

    fun getGovData(iin: String) {
        // Cancelling the earlier job stops an older, slower request from overwriting the state for
        // a newer IIN.
        govDataJob?.cancel()
        govDataJob = viewModelScope.launch {
            // Emitting a fresh State clears any success, error or incorrect-IIN message left from
            // the previous lookup.
            mutableState.emit(State(isLoading = true))
            val result = userDataUseCase.execute(iin)
            // Throws if this job was cancelled while the use case ran, so a superseded lookup
            // never writes its result.
            ensureActive()
            mutableState.update {
                it.copy(
                    isLoading = false,
                    incorrectIin = result.incorrectIin,
                    success = result.idData?.let { data ->
                        State.Success(idData = data, iin = iin)
                    },
                    error = result.error
                )
            }
        }
    }

    /**
     * Success is set only when the use case returns IdData, and it keeps the IIN that data was
     * fetched for.
     */
    data class State(
        val isLoading: Boolean = false,
        val incorrectIin: String? = null,
        val success: Success? = null,
        val error: String? = null
    ) {
        data class Success(
            val idData: IdData,
            val iin: String
        )
    }
}
