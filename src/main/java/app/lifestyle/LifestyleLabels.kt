/*
 * Pairs a nullable integer label type with a nullable title.
 */
package app.lifestyle

data class LifestyleLabels(
    val type: Int? = null,
    val title: String? = null
)
