/*
 * Categories produced by CategoriesMapper, in the order of the response.
 */
package my.beeline.hub.ui.showcase.domain.model

data class ShowcaseCategories(
    val items: List<Categories>
)
