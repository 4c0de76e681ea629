/*
 * Models the problem screen as one of six sealed states, so a when over them can be exhaustive
 * without an else branch.
 */
package my.beeline.android.syritro.features.problem.ui.model

import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhone

sealed class SyriTroProblemScreenState {
    object Loading : SyriTroProblemScreenState()

    data class Error(val message: String?) : SyriTroProblemScreenState()

    /**
     * A null list, the default, is distinct from an empty one.
     */
    data class Content(
        val trafficCompensation: List<TrafficCompensationPhone>? = null
    ) : SyriTroProblemScreenState()

    data class CaseCreated(val caseId: String?) : SyriTroProblemScreenState()

    data class OrderCreated(val orderId: String) : SyriTroProblemScreenState()

    data class SelectDateTimeSlot(val orderId: String) : SyriTroProblemScreenState()
}
