/*
 * Describes one order through nullable text fields, optional visit info and an optional list of
 * traffic compensation phones. Status, orderId, createdAt, adrPrimaryLine and contactNumber have
 * no defaults and must be passed, though each may be null.
 */
package my.beeline.android.syritro.features.orders.model

import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhone

/**
 * isCase defaults to false rather than null, while trafficCompensationPhonesList stays null, not
 * empty, when omitted.
 */
data class SyriTroOrderDetails(
    val status: String?,
    val description: String? = null,
    val flat: String? = null,
    val orderId: String?,
    val createdAt: String?,
    val updatedAt: String? = null,
    val statusDate: String? = null,
    val topicId: String? = null,
    val caseType3: String? = null,
    val adrPrimaryLine: String?,
    val contactNumber: String?,
    val firstName: String? = null,
    val lastName: String? = null,
    val workingRoleName: String? = null,
    val visitInfo: SyriTroOrderVisitInfo? = null,
    val isCase: Boolean = false,
    val trafficCompensationPhonesList: List<TrafficCompensationPhone>? = null
)
