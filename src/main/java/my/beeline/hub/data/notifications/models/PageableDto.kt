/*
 * Nullable paging metadata from a paged response, with its sort state.
 */
package my.beeline.hub.data.notifications.models

data class PageableDto(
    val offset: Long?,
    val pageNumber: Int?,
    val pageSize: Int?,
    val paged: Boolean?,
    val sort: SortDto?,
    val unpaged: Boolean?
)
