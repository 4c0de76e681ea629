package location

/**
 * Value type pairing a location's code and name with a shop slug.
 */
data class Geolocation(
    val code: String,
    val name: String,
    val shopSlug: String,
)
