/*
 * Immutable record pairing a service region's numeric id with its city name.
 */
package app.region

data class ServiceRegionEntity(
    val id: Long,
    val cityName: String
)
