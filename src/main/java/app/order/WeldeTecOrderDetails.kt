/*
 * Carries one order's details for OrderDetailsLoader's success result, with the creation date and
 * time kept as plain strings and visit data left null when absent.
 */
package app.order

data class WeldeTecOrderDetails(
    val id: Int,
    val type: String,
    val createdDate: String,
    val createdTime: String,
    val status: OrderStatus,
    val visit: VisitInfo?,
    val canClose: Boolean,
) {

    enum class OrderStatus {
        IN_PROGRESS,
        COMPLETED,
        CANCELLED,
    }

    /**
     * A visit keeps its own VisitStatus, separate from the order's OrderStatus.
     */
    data class VisitInfo(
        val firstName: String,
        val phone: String,
        val visitDay: String,
        val visitSlot: String,
        val status: VisitStatus,
    ) {
        enum class VisitStatus {
            NEW,
            IN_PROGRESS,
            FINAL,
            CLOSED,
        }
    }
}
