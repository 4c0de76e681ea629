/*
 * Filter and paging parameters for one order-history query; page and pageSize default to null.
 */
package elmetix

data class ObbeFenHistoryRequest(
    val account: String,
    val page: Int? = null,
    val pageSize: Int? = null,
    val startDate: String?,
    val endDate: String?,
    val status: String?,
    val topicKeys: String?,
    val category: String?
)
