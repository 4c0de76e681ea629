/*
 * Describes one ticket by bet id, amount, creation time and status string, with companion
 * constants that sort status strings into two lists and leave EXPIRED outside both.
 */
package my.beeline.hub.data.models.velviVia.telneRo

data class TelneRoTicketsModel(
    val game: Long,
    val betId: Long,
    val bet: List<List<Int>>?,
    val amount: Double,
    val createdAt: String,
    val imageUrl: String,
    val status: String,
    val statusDescription: String?,
) {
    companion object {
        const val STATUS_INITIATED = "INITIATED"
        const val STATUS_PAYMENT_WAITING = "PAYMENT_WAITING"
        const val STATUS_PAYMENT_SUCCESS = "PAYMENT_SUCCESS"
        const val STATUS_PAYMENT_FAILED = "PAYMENT_FAILED"
        const val STATUS_CREATED = "CREATED"
        const val STATUS_REFUNDED = "REFUNDED"

        /**
         * Holds these six statuses; EXPIRED and the four WIN statuses are not in it.
         */
        val UNKNOWN_STATUSES = listOf(
            STATUS_INITIATED,
            STATUS_PAYMENT_WAITING,
            STATUS_PAYMENT_SUCCESS,
            STATUS_PAYMENT_FAILED,
            STATUS_CREATED,
            STATUS_REFUNDED,
        )

        const val STATUS_WIN = "WIN"
        const val STATUS_WIN_REQUESTED = "WIN_REQUESTED"
        const val STATUS_WIN_COUNTED = "WIN_COUNTED"
        const val STATUS_WIN_REQUEST_REJECTED = "WIN_REQUEST_REJECTED"

        /**
         * A status string is in this group only when it equals one of these four exactly, because
         * List.contains compares with equals.
         */
        val WIN_STATUSES = listOf(
            STATUS_WIN,
            STATUS_WIN_REQUESTED,
            STATUS_WIN_COUNTED,
            STATUS_WIN_REQUEST_REJECTED,
        )

        /**
         * In neither list, so it needs its own check.
         */
        const val STATUS_EXPIRED = "EXPIRED"
    }
}
