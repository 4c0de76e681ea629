/*
 * Describes one entry by code, order, background, image, title, link and label, all nullable.
 */
package app.lifestyle

data class LifestyleItem(
    val code: String? = null,
    val order: Int? = null,
    val background: String? = null,
    val image: String? = null,
    val title: String? = null,
    val link: String? = null,
    val label: LifestyleLabels? = null
)
