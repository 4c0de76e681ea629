/*
 * Drives a problem screen after a network diagnostic: the state is seeded from the shared
 * SyriTroState, a problem type and screen are shown, and a support case or order can be created.
 * Every change goes through mutableUiState, and the screen reads it as uiState. createOrder picks
 * createCase or createImsOrder from the diagnostic status. Both of those move the screen through
 * Loading to a result or Error, and both report an analytics event named after the status.
 * onFinish returns the screen to Content.
 */
package my.beeline.android.syritro.features.problem.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.android.syritro.data.SyriTroState
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus
import my.beeline.android.syritro.features.orders.domain.SyriTroOrderCreateUseCase
import my.beeline.android.syritro.features.problem.model.SyriTroProblemType
import my.beeline.android.syritro.features.problem.ui.model.SyriTroProblemScreenState
import my.beeline.android.syritro.features.problem.ui.model.SyriTroProblemUIState
import my.beeline.android.syritro.features.trafficcompensation.domain.SyriTroRequestTrafficCompensationUseCase
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.BaseViewModel

@Suppress("TooGenericExceptionCaught")
class SyriTroProblemViewModel(
    private val diagnosticState: SyriTroState,
    private val orderCreateUseCase: SyriTroOrderCreateUseCase,
    private val requestTrafficCompensationUseCase: SyriTroRequestTrafficCompensationUseCase,
    private val analytics: AnalyticsReporter,
    private val weldeTecPreferences: WeldeTecPreferences,
    private val preferences: Preferences
) : BaseViewModel() {

    /**
     * Single source of UI state, and it is changed only through update with copy, so fields the
     * caller does not name keep their values.
     */
    private val mutableUiState = MutableStateFlow(SyriTroProblemUIState())
    val uiState: StateFlow<SyriTroProblemUIState> = mutableUiState.asStateFlow()

    init {
        mutableUiState.update {
            it.copy(
                contactNumber = diagnosticState.contactNumber,
                address = diagnosticState.address,
                screenState = SyriTroProblemScreenState.Content(trafficCompensation = diagnosticState.trafficCompensation),
                problemType = when (diagnosticState.status) {
                    // ROUTER_ERROR and FULL_SCAN_PROBLEM both become RouterProblem; any status not
                    // listed, including one the diagnostic never set, falls to MassProblem.
                    SyriTroFullscanStatus.ROUTER_ERROR,
                    SyriTroFullscanStatus.FULL_SCAN_PROBLEM -> SyriTroProblemType.RouterProblem
                    SyriTroFullscanStatus.CABLE_PROBLEM -> SyriTroProblemType.CableProblem
                    SyriTroFullscanStatus.SESSION_PROBLEM -> SyriTroProblemType.SessionProblem
                    else -> SyriTroProblemType.MassProblem()
                }
            )
        }
        // The event name splits the same statuses as the problem type: the four known faults give
        // the TKD variant and the rest give the plain one. The only parameter is the session
        // status as a key with a null value, or an empty key when it is absent.
        analytics.reportEvent(
            event = Event(
                when (diagnosticState.status) {
                    SyriTroFullscanStatus.CABLE_PROBLEM,
                    SyriTroFullscanStatus.ROUTER_ERROR,
                    SyriTroFullscanStatus.FULL_SCAN_PROBLEM,
                    SyriTroFullscanStatus.SESSION_PROBLEM -> "FIX_DIAGNOSTICS_GP_TKD"
                    else -> "FIX_DIAGNOSTICS_GP"
                },
                mapOf(preferences.weldeTecSessionStatus.orEmpty() to null)
            )
        )
    }

    /**
     * Creates a support case with the dashboard account, which falls back to the sub-account when
     * it is blank.
     */
    fun createCase(): Job = viewModelScope.launch {
        try {
            val account = with(weldeTecPreferences) {
                weldeTecAccountForUnitedDashboard.ifBlank { preferences.subAccount }
            }
            val caseCreateDetails = orderCreateUseCase.createCase(login = account)
            // A pending case sets only isCaseCreationPending; screenState stays as it was and no
            // analytics event is sent.
            if (caseCreateDetails.pending) {
                mutableUiState.update { state ->
                    state.copy(isCaseCreationPending = true)
                }
            } else {
                mutableUiState.update { state ->
                    state.copy(
                        screenState = SyriTroProblemScreenState.Loading,
                    )
                }
                // Keeps Loading on screen for one second before CaseCreated replaces it.
                delay(1000)
                mutableUiState.update { state ->
                    state.copy(
                        screenState = SyriTroProblemScreenState.CaseCreated(
                            caseId = caseCreateDetails.caseId,
                        )
                    )
                }
                // FULL_SCAN_PROBLEM and every other status not named here share the FULLSCAN_ERROR
                // event.
                val reportEvent = when (diagnosticState.status) {
                    SyriTroFullscanStatus.ROUTER_ERROR -> "FIX_DIAGNOSTICS_CASE_CREATE_ROUTER"
                    SyriTroFullscanStatus.SESSION_PROBLEM -> "FIX_DIAGNOSTICS_CASE_CREATE_OFFLINE"
                    else -> "FIX_DIAGNOSTICS_CASE_CREATE_FULLSCAN_ERROR"
                }
                val subAccount = with(weldeTecPreferences) {
                    weldeTecAccountForUnitedDashboard.ifBlank { preferences.subAccount }
                }
                // With a diagnostic message "timeout" and account "A1", the map is {"timeout":
                // "A1"}; with a null or empty message it is {"A1": null}.
                analytics.reportEvent(
                    Event(
                        reportEvent,
                        diagnosticState.message?.takeIf { it.isNotEmpty() }?.let { errorText -> mapOf(errorText to subAccount) }
                            ?: mapOf(subAccount to null)
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception thrown after the launch, whether from the use case or from reporting,
            // turns into Error; e.message may be null.
            mutableUiState.update { state ->
                state.copy(
                    screenState = SyriTroProblemScreenState.Error(
                        message = e.message
                    )
                )
            }
        }
    }

    /**
     * Sets Loading before the account lookup and the network call, so it shows during the request
     * even if the call then fails.
     */
    fun createImsOrder(): Job = viewModelScope.launch {
        mutableUiState.update { state ->
            state.copy(
                screenState = SyriTroProblemScreenState.Loading
            )
        }
        val account = with(weldeTecPreferences) {
            weldeTecAccountForUnitedDashboard.ifBlank { preferences.subAccount }
        }
        try {
            val orderId = orderCreateUseCase.createImsOrder(login = account)
            // A cable fault goes on to choosing a visit slot for the new order; every other status
            // ends at OrderCreated.
            if (diagnosticState.status == SyriTroFullscanStatus.CABLE_PROBLEM) {
                mutableUiState.update { state ->
                    state.copy(
                        screenState = SyriTroProblemScreenState.SelectDateTimeSlot(
                            orderId = orderId
                        )
                    )
                }
                analytics.reportEvent(Event("FIX_DIAGNOSTICS_IMS_CREATE_CABLE", mapOf(account to null)))
            } else {
                mutableUiState.update { state ->
                    state.copy(
                        screenState = SyriTroProblemScreenState.OrderCreated(
                            orderId = orderId
                        )
                    )
                }
                analytics.reportEvent(Event("FIX_DIAGNOSTICS_IMS_CREATE_TKD", mapOf(account to null)))
            }
        } catch (e: Exception) {
            mutableUiState.update { state ->
                state.copy(
                    screenState = SyriTroProblemScreenState.Error(
                        message = e.message
                    )
                )
            }
        }
    }

    /**
     * ROUTER_ERROR, FULL_SCAN_PROBLEM and SESSION_PROBLEM open a case. CABLE_PROBLEM and all other
     * statuses create an IMS order. The called method launches its own job in viewModelScope and
     * handles its own failures, and the Job returned here does not wait for that work.
     */
    fun createOrder(): Job = viewModelScope.launch {
        try {
            when (diagnosticState.status) {
                SyriTroFullscanStatus.ROUTER_ERROR,
                SyriTroFullscanStatus.FULL_SCAN_PROBLEM,
                SyriTroFullscanStatus.SESSION_PROBLEM -> createCase()
                else -> createImsOrder()
            }
        } catch (e: Exception) {
            mutableUiState.update { state ->
                state.copy(
                    screenState = SyriTroProblemScreenState.Error(
                        message = e.message
                    )
                )
            }
        }
    }

    /**
     * Resets to Content with its default arguments, not to the trafficCompensation taken from
     * diagnosticState in init.
     */
    fun onFinish() {
        mutableUiState.update { state ->
            state.copy(
                screenState = SyriTroProblemScreenState.Content()
            )
        }
    }

    /**
     * Suspends until the compensation request finishes and passes its ApiResult back to the caller
     * unchanged; uiState is not touched.
     */
    suspend fun requestTrafficCompensation(compensationPhones: List<String>?): ApiResult<Unit> =
        requestTrafficCompensationUseCase.requestCompensation(compensationPhones)

    companion object
}
