/*
 * Carries one order's display data for the orders UI: a required id, mostly nullable strings that
 * default to null, a case type, an order type, an IMS flag and an optional list of traffic
 * compensation phones. Its one method turns the raw status into a localized label through the
 * passed LocalizationManager.
 */
package my.beeline.android.syritro.features.orders.ui.model

import my.beeline.android.syritro.features.orders.model.SyriTroOrderType
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhone
import my.beeline.hub.localization.LocalizationManager

data class SyriTroOrderUIModel(
    val id: Int,
    val type: String?,
    val dateTime: String?,
    val status: String?,
    val flat: String? = null,
    val orderId: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val statusDate: String? = null,
    val topicId: String? = null,
    val caseType3: String? = null,
    val adrPrimaryLine: String? = null,
    val contactNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val workingRoleName: String? = null,
    val visitStatusId: Int? = null,
    val caseType: SyriTroOrderCaseType = SyriTroOrderCaseType.Empty,
    val orderType: SyriTroOrderType = SyriTroOrderType.Order,
    val isImsOrder: Boolean = false,
    val trafficCompensation: List<TrafficCompensationPhone>? = null
) {
    fun getStatusText(lm: LocalizationManager): String {
        // Only an exact, case-sensitive match with one of these two literals gives the completed
        // label; any other value, null included, gives in-progress.
        return if (status == "Выполнено" || status == "ГП решена") {
            lm.getString("syritro.order.status.completed")
        } else {
            lm.getString("syritro.order.status.inprogress")
        }
    }
}
