package my.beeline.hub.data.notifications.models

/**
 * Data transfer object for a page of notifications.
 */
data class NotificationsPageDto(
    val content: List<MessagesDto>?,
    val empty: Boolean?,
    val first: Boolean?,
    val last: Boolean?,
    val number: Int?,
    val numberOfElements: Int?,
    val pageable: PageableDto?,
    val size: Int?,
    val sort: SortDto?,
    val totalElements: Int?,
    val totalPages: Int?
)
