package my.beeline.hub.data.models.details

/**
 * One row of the detailing history; it is also sent back as the body of the transaction details
 * request. Every field may be absent.
 */
data class TransactionItem(
    val categories: List<String>?,
    val title: String?,
    val description: String?,
    val value: Balance?,
    val traffic: Traffic?,
    val dateTime: String?,
    val iconUrl: String?,
    val color: String?,
)
