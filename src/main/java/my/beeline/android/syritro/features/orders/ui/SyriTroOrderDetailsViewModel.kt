/*
 * Loads the details of one order or one case through the order use case. It maps the response into
 * a single UI model and publishes it as Loading, Order or Error through a state flow the screen
 * observes. Both loaders write the same private state and classify the response with the same
 * getCaseType. They differ only in which use-case call they make and which extra fields they copy.
 * Traffic compensation requests go to a separate use case and return their result to the caller
 * without touching the state.
 */
package my.beeline.android.syritro.features.orders.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.android.syritro.features.orders.domain.SyriTroOrderUseCase
import my.beeline.android.syritro.features.orders.model.SyriTroOrderDetails
import my.beeline.android.syritro.features.orders.model.SyriTroOrderType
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

class SyriTroOrderDetailsViewModel(
    private val useCase: SyriTroOrderUseCase,
    private val trafficCompensationUseCase: SyriTroRequestTrafficCompensationUseCase
) : ViewModel() {
    /**
     * Only this class writes the state. It starts as Loading so the screen shows progress before
     * any loader is called, and uiState exposes it read-only.
     */
    private val mutableUiState =
        MutableStateFlow<SyriTroOrderDetailsUIState>(SyriTroOrderDetailsUIState.Loading)
    val uiState: StateFlow<SyriTroOrderDetailsUIState> = mutableUiState.asStateFlow()

    /**
     * Classifies the order into one of four case types, and the branch order matters because
     * isCase wins over any visit data. For example, a non-case order with no visitInfo gives
     * Empty, while one whose visitInfo has statusId 2 gives OnTheWay built from statusDate and the
     * montage worker.
     */
    private fun getCaseType(order: SyriTroOrderDetails): SyriTroOrderCaseType {
        val visitInfo = order.visitInfo
        return when {
            order.isCase -> SyriTroOrderCaseType.ActiveOrder
            visitInfo == null -> SyriTroOrderCaseType.Empty
            // Every other statusId gives Created. It takes the slot date and time, each null when
            // dateTimeInfoSlot is null, plus a flag that is true only for statusId 1, so statusId
            // 3 yields Created with false.
            visitInfo.statusId == 2 -> SyriTroOrderCaseType.OnTheWay(
                comingDate = order.statusDate?.let { getDate(it) },
                comingTime = order.statusDate?.let { getTime(it) },
                name = visitInfo.montageWorker?.firstName,
                phone = visitInfo.montageWorker?.phone
            )
            else -> SyriTroOrderCaseType.Created(
                visitInfo.dateTimeInfoSlot?.let { getDateFromTimeSlotWithTime(it) },
                visitInfo.dateTimeInfoSlot?.let { getTimeFromTimeSlot(it) },
                visitInfo.statusId == 1
            )
        }
    }

    /**
     * Fills the same UI model as getOrderDetails but for a case. It carries caseType3 and leaves
     * orderType and the compensation phones at their defaults.
     */
    fun getCaseDetails(orderId: Int) {
        // Resetting to Loading before the launch replaces any previously shown order at once. Two
        // calls in a row run two coroutines, and the one that finishes last sets the state.
        mutableUiState.value = SyriTroOrderDetailsUIState.Loading
        viewModelScope.launch {
            try {
                // Suspends until the use case answers. An exception thrown here or while mapping
                // below ends in the catch.
                val response = useCase.getCaseDetails(orderId)
                // A null orderId gives id 0 and a null createdAt gives a null dateTime, so a model
                // is still built from a sparse response.
                mutableUiState.value =
                    SyriTroOrderDetailsUIState.Order(
                        SyriTroOrderUIModel(
                            id = response.orderId?.toInt() ?: 0,
                            type = response.description,
                            dateTime = response.createdAt?.let { convertDateTime(it) },
                            status = response.status,
                            flat = response.flat,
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
                            visitStatusId = response.visitInfo?.statusId,
                            caseType = getCaseType(response)
                        )
                    )
            } catch (e: Exception) {
                // The error state carries only the exception message, which can be null.
                mutableUiState.value = SyriTroOrderDetailsUIState.Error(e.message)
            }
        }
    }

    /**
     * Marks the model as an Order and passes the traffic compensation phones, which the
     * case path does not.
     */
    fun getOrderDetails(orderId: Int) {
        mutableUiState.value = SyriTroOrderDetailsUIState.Loading
        viewModelScope.launch {
            try {
                // Mapped the same way as the case path plus orderType and trafficCompensation.
                // visitStatusId stays null when there is no visitInfo.
                val response = useCase.getOrderDetails(orderId)
                mutableUiState.value =
                    SyriTroOrderDetailsUIState.Order(
                        SyriTroOrderUIModel(
                            id = response.orderId?.toInt() ?: 0,
                            type = response.description,
                            dateTime = response.createdAt?.let { convertDateTime(it) },
                            status = response.status,
                            flat = response.flat,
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
                            visitStatusId = response.visitInfo?.statusId,
                            caseType = getCaseType(response),
                            orderType = SyriTroOrderType.Order,
                            trafficCompensation = response.trafficCompensationPhonesList
                        )
                    )
            } catch (e: Exception) {
                mutableUiState.value = SyriTroOrderDetailsUIState.Error(e.message)
            }
        }
    }

    /**
     * Runs in the caller's coroutine and returns the ApiResult unchanged. It neither sets Loading
     * nor changes uiState, so the caller handles progress and the result itself.
     */
    suspend fun requestTrafficCompensation(compensationPhones: List<String>?): ApiResult<Unit> =
        trafficCompensationUseCase.requestCompensation(compensationPhones)
}
