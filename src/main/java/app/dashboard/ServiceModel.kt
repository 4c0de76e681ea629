/*
 * Describes one service keyed by ServiceCategory; only image may be omitted, defaulting to null.
 */
package app.dashboard

data class ServiceModel(
    val key: ServiceCategory,
    val name: String,
    val icon: Int,
    val image: String? = null,
)
