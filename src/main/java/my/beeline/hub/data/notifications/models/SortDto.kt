/*
 * Nullable sort-state flags, nested in PageableDto's sort field.
 */
package my.beeline.hub.data.notifications.models

data class SortDto(
    val empty: Boolean?,
    val sorted: Boolean?,
    val unsorted: Boolean?
)
