/*
 * Pairs one category's info with the list of items shown under it.
 */
package app.lifestyle

data class LifestyleCategories(
    val category: LifestyleCategoryInfo,
    val items: List<LifestyleItem>
)
