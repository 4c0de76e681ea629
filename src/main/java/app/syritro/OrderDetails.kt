/*
 * Collects the display data for one entry: status, dates, an address line, a contact number,
 * person names, an optional visit with its worker and a list of phones. Equality is structural all
 * the way down: visitInfo compares through OrderVisitInfo.equals, which in turn compares
 * OrderVisitWorker, and the list compares element by element. hashCode mixes the same seventeen
 * fields in the same order, so equal objects get equal hashes.
 */
package app.syritro

import app.order.items.TrafficCompensationPhone

/**
 * status, orderId, createdAt, adrPrimaryLine and contactNumber have no default, so every call must
 * pass them, even if only as null. The other parameters can be left out, and isCase then falls
 * back to false.
 */
class OrderDetails(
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
    val visitInfo: OrderVisitInfo? = null,
    val isCase: Boolean = false,
    val trafficCompensationPhonesList: List<TrafficCompensationPhone>? = null,
) {
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (flat?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (statusDate?.hashCode() ?: 0)
        result = 31 * result + (topicId?.hashCode() ?: 0)
        result = 31 * result + (caseType3?.hashCode() ?: 0)
        result = 31 * result + (adrPrimaryLine?.hashCode() ?: 0)
        result = 31 * result + (contactNumber?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (workingRoleName?.hashCode() ?: 0)
        // Delegates to OrderVisitInfo.hashCode, which folds in the worker's hash, so a change to
        // any nested field changes this value.
        result = 31 * result + (visitInfo?.hashCode() ?: 0)
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + isCase.hashCode()
        // List.hashCode depends on each element's hashCode and on their order. The same phones in
        // a different order give a different hash and also fail equals.
        result = 31 * result + (trafficCompensationPhonesList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetails) return false

        if (status != other.status) return false
        if (description != other.description) return false
        if (flat != other.flat) return false
        if (orderId != other.orderId) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (statusDate != other.statusDate) return false
        if (topicId != other.topicId) return false
        if (caseType3 != other.caseType3) return false
        if (adrPrimaryLine != other.adrPrimaryLine) return false
        if (contactNumber != other.contactNumber) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (workingRoleName != other.workingRoleName) return false
        if (visitInfo != other.visitInfo) return false
        if (isCase != other.isCase) return false
        if (trafficCompensationPhonesList != other.trafficCompensationPhonesList) return false

        return true
    }

    override fun toString(): String {
        return "SyriTroOrderDetails(" +
                "status=$status, " +
                "description=$description, " +
                "flat=$flat, " +
                "orderId=$orderId, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "statusDate=$statusDate, " +
                "topicId=$topicId, " +
                "caseType3=$caseType3, " +
                "adrPrimaryLine=$adrPrimaryLine, " +
                "contactNumber=$contactNumber, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "workingRoleName=$workingRoleName, " +
                "visitInfo=$visitInfo, " +
                "isCase=$isCase, " +
                "trafficCompensationPhonesList=$trafficCompensationPhonesList" +
                ")"
    }
}
