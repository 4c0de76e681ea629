package my.beeline.android.syritro.features.orders.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.android.syritro.features.orders.domain.SyriTroOrderUseCase
import my.beeline.android.syritro.features.orders.model.SyriTroOrderDetails
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderCaseType
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderDetailsUIState
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderUIModel
import my.beeline.android.syritro.features.trafficcompensation.domain.SyriTroRequestTrafficCompensationUseCase
import my.beeline.android.syritro.utils.convertDateTime
import my.beeline.android.syritro.utils.getDate
import my.beeline.android.syritro.utils.getDateFromTimeSlotWithTime
import my.beeline.android.syritro.utils.getTime
import my.beeline.android.syritro.utils.getTimeFromTimeSlot
import my.beeline.hub.core.common.ApiResult

/**
 * Loads one order or case into a single UI state flow. Each load first resets the state to
 * Loading, and only the launched request's result replaces it. Calls are not cancelled, so with
 * two loads in flight the later completion wins.
 */
class SyriTroOrderDetailsViewModel(
    private val useCase: SyriTroOrderUseCase,
    private val trafficCompensationUseCase: SyriTroRequestTrafficCompensationUseCase
) : ViewModel() {
    /**
     * Starts as Loading, so a collector sees a spinner before any load has been asked for.
     */
    private val mutableUiState =
        MutableStateFlow<SyriTroOrderDetailsUIState>(SyriTroOrderDetailsUIState.Loading)
    val uiState: StateFlow<SyriTroOrderDetailsUIState> = mutableUiState.asStateFlow()

    /**
     * Order of the branches matters. A case always maps to ActiveOrder, even when visit info is
     * present. Only after that does missing visit info mean Empty.
     */
    private fun getCaseType(order: SyriTroOrderDetails): SyriTroOrderCaseType {
        val visitInfo = order.visitInfo
        return when {
            order.isCase() -> SyriTroOrderCaseType.ActiveOrder
            visitInfo == null -> SyriTroOrderCaseType.Empty
            // Status 2 shows the master on the way, timed from the order's status date. Every
            // other status, including null, falls through to Created, which receives a flag that
            // is true only for status 1.
            visitInfo.statusId == 2 -> SyriTroOrderCaseType.OnTheWay(
                date = order.statusDate?.getDate(),
                time = order.statusDate?.getTime(),
                master = visitInfo.montageWorker?.firstName,
                contactNumber = visitInfo.montageWorker?.phone
            )
            else -> SyriTroOrderCaseType.Created(
                visitInfo.dateTimeInfoSlot?.getDateFromTimeSlotWithTime(),
                visitInfo.dateTimeInfoSlot?.getTimeFromTimeSlot(),
                visitInfo.statusId == 1
            )
        }
    }

    /**
     * Fills the same UI model as getOrderDetails but for a case. It carries caseType3 and leaves
     * isOrder and the compensation phones at their defaults.
     */
    fun getCaseDetails(orderId: Int) {
        mutableUiState.value = SyriTroOrderDetailsUIState.Loading
        viewModelScope.launch {
            try {
                // A failure here, or in the mapping below, including orderId text that is not a
                // number, ends as Error instead of a partial model.
                val response = useCase.getCaseDetails(orderId)
                mutableUiState.value =
                    SyriTroOrderDetailsUIState.Order(
                        SyriTroOrderUIModel(
                            idNumber = response.orderId?.toInt() ?: 0,
                            caseType = response.description,
                            createdDate = response.createdAt?.convertDateTime(),
                            condition = response.status,
                            address = response.flat,
                            orderId = response.orderId,
                            createdAt = response.createdAt,
                            updatedAt = response.updatedAt,
                            statusDate = response.statusDate,
                            topicId = response.topicId,
                            caseType3 = response.caseType3,
                            adrPrimaryLine = response.adrPrimaryLine,
                            contactNumber = response.contactNumber,
                            firstName = response.firstName,
                            lastName = response.lastName,
                            workingRoleName = response.workingRoleName,
                            statusId = response.visitInfo?.statusId,
                            caseDetails = getCaseType(response)
                        )
                    )
            } catch (e: Exception) {
                // The message may be null, so the Error state can carry no text.
                mutableUiState.value = SyriTroOrderDetailsUIState.Error(e.message)
            }
        }
    }

    /**
     * Marks the model with isOrder = true and passes the traffic compensation phones, which the
     * case path does not.
     */
    fun getOrderDetails(orderId: Int) {
        mutableUiState.value = SyriTroOrderDetailsUIState.Loading
        viewModelScope.launch {
            try {
                val response = useCase.getOrderDetails(orderId)
                mutableUiState.value =
                    SyriTroOrderDetailsUIState.Order(
                        SyriTroOrderUIModel(
                            idNumber = response.orderId?.toInt() ?: 0,
                            caseType = response.description,
                            createdDate = response.createdAt?.convertDateTime(),
                            condition = response.status,
                            address = response.flat,
                            orderId = response.orderId,
                            createdAt = response.createdAt,
                            updatedAt = response.updatedAt,
                            statusDate = response.statusDate,
                            topicId = response.topicId,
                            adrPrimaryLine = response.adrPrimaryLine,
                            contactNumber = response.contactNumber,
                            firstName = response.firstName,
                            lastName = response.lastName,
                            workingRoleName = response.workingRoleName,
                            statusId = response.visitInfo?.statusId,
                            caseDetails = getCaseType(response),
                            isOrder = true,
                            trafficCompensationPhones = response.trafficCompensationPhonesList
                        )
                    )
            } catch (e: Exception) {
                // Same error handling as getCaseDetails: any Exception becomes an Error with a
                // possibly null message.
                mutableUiState.value = SyriTroOrderDetailsUIState.Error(e.message)
            }
        }
    }

    /**
     * Suspends the caller instead of touching uiState, so the result is returned directly and does
     * not change the screen state.
     */
    suspend fun requestTrafficCompensation(compensationPhones: List<String>?): ApiResult<Unit> =
        trafficCompensationUseCase.requestCompensation(compensationPhones)
}
