/*
 * Describes a visit: slot ids, an active flag, date text and the assigned worker, all nullable.
 * equals and hashCode cover the same seven fields in the same order. The worker is compared
 * through OrderVisitWorker's own equals, so two visits match only when their workers match field
 * by field.
 */
package app.syritro

class OrderVisitInfo(
    val id: Int?,
    val statusId: Int?,
    val districtSlotId: Int?,
    val active: Boolean?,
    val dateKey: String?,
    val dateTimeInfoSlot: String?,
    val montageWorker: OrderVisitWorker?,
) {
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (statusId?.hashCode() ?: 0)
        result = 31 * result + (districtSlotId?.hashCode() ?: 0)
        // active is a Boolean?, so its three states hash apart: null gives 0, true gives 1231 and
        // false gives 1237.
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (dateKey?.hashCode() ?: 0)
        result = 31 * result + (dateTimeInfoSlot?.hashCode() ?: 0)
        // A visit without a worker adds 0 here.
        result = 31 * result + (montageWorker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderVisitInfo) return false

        if (id != other.id) return false
        if (statusId != other.statusId) return false
        if (districtSlotId != other.districtSlotId) return false
        if (active != other.active) return false
        if (dateKey != other.dateKey) return false
        if (dateTimeInfoSlot != other.dateTimeInfoSlot) return false
        if (montageWorker != other.montageWorker) return false

        return true
    }

    override fun toString(): String {
        return "SyriTroOrderVisitInfo(" +
                "id=$id, " +
                "statusId=$statusId, " +
                "districtSlotId=$districtSlotId, " +
                "active=$active, " +
                "dateKey=$dateKey, " +
                "dateTimeInfoSlot=$dateTimeInfoSlot, " +
                "montageWorker=$montageWorker" +
                ")"
    }
}
