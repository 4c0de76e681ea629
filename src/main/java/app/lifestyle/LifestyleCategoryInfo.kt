/*
 * Describes a category by code, title and icon URL, each optional.
 */
package app.lifestyle

data class LifestyleCategoryInfo(
    val code: String? = null,
    val title: String? = null,
    val iconUrl: String? = null
)
