/*
 * Carries one order's display fields, mostly nullable strings, with defaults for caseType (Empty),
 * orderType (the Failed instance) and isImsOrder (false); localizeStatus maps the raw status to
 * one of two translated labels.
 */
package app.syritro.order

import app.syritro.FixOrderState
import app.order.items.TrafficCompensationPhone
import localization.Translator

data class OrderUIModel(
    val id : Int,
    val type : String?,
    val dateTime : String?,
    val status : String?,
    val flat : String? = null,
    val orderId: String? = null,
    val createdAt : String? = null,
    val updatedAt : String? = null,
    val statusDate : String? = null,
    val topicId : String?,
    val caseType3 : String? = null,
    val adrPrimaryLine: String? = null,
    val contactNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val workingRoleName: String? = null,
    val visitStatusId: Int? = null,
    val caseType: OrderArrivalState = OrderArrivalState.Empty,
    val orderType: FixOrderState = FixOrderState.Failed.INSTANCE,
    val isImsOrder : Boolean = false,
    val trafficCompensation: List<TrafficCompensationPhone>? = null,
){
    /**
     * Only the two exact status strings give the completed key; any other value, including null,
     * falls back to the in-progress key.
     */
    fun localizeStatus(lm: Translator) : String =
        when(status){
            "Выполнено", "ГП решена"-> lm.translate("syritro.order.status.completed")
            else -> lm.translate("syritro.order.status.inprogress")
        }
}
