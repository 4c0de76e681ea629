/*
 * Holds one ticket record: game and bet ids, an optional nested list of bet numbers, amount,
 * creation time, image URL and a status string with an optional description. Status is a plain
 * String, so any value is accepted and is grouped only by comparing it with these constants.
 */
package my.beeline.hub.data.models.beeline_pay.happy_star

data class TelneRoTicketsModel(
    val game: Long,
    val betId: Long,
    val bet: List<List<Int>>?,
    val amount: Double,
    val createdAt: String,
    val imageUrl: String,
    val status: String,
    val statusDescription: String?
) {

    companion object {
        const val STATUS_INITIATED = "INITIATED"
        const val STATUS_PAYMENT_WAITING = "PAYMENT_WAITING"
        const val STATUS_PAYMENT_SUCCESS = "PAYMENT_SUCCESS"
        const val STATUS_PAYMENT_FAILED = "PAYMENT_FAILED"
        const val STATUS_CREATED = "CREATED"
        const val STATUS_EXPIRED = "EXPIRED"
        const val STATUS_WIN = "WIN"
        const val STATUS_WIN_REQUESTED = "WIN_REQUESTED"
        const val STATUS_WIN_COUNTED = "WIN_COUNTED"
        const val STATUS_WIN_REQUEST_REJECTED = "WIN_REQUEST_REJECTED"
        const val STATUS_REFUNDED = "REFUNDED"

        /**
         * EXPIRED appears in neither this list nor WIN_STATUSES, so membership checks against both
         * lists miss it.
         */
        val UNKNOWN_STATUSES = listOf(
            STATUS_INITIATED,
            STATUS_PAYMENT_WAITING,
            STATUS_PAYMENT_SUCCESS,
            STATUS_PAYMENT_FAILED,
            STATUS_CREATED,
            STATUS_REFUNDED
        )

        val WIN_STATUSES = listOf(
            STATUS_WIN, STATUS_WIN_REQUESTED, STATUS_WIN_COUNTED, STATUS_WIN_REQUEST_REJECTED
        )
    }

}
