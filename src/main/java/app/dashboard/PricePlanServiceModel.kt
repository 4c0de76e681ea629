/*
 * Pairs a SuperPowerOption key with a name, an optional Int icon and an optional image.
 */
package app.dashboard

data class PricePlanServiceModel(
    val key: SuperPowerOption,
    val name: String,
    val icon: Int?,
    val image: String?,
)
