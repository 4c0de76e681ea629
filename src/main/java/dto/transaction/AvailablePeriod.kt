/*
 * A period's title, year and month as text, with a nullable current flag.
 */
package dto.transaction

data class AvailablePeriod(
    val title: String?,
    val year: String?,
    val month: String?,
    val isCurrent: Boolean?,
)
