/*
 * Wraps a nullable list of ShowcaseCategoryDto, so Kotlin makes readers handle a null list.
 */
package my.beeline.hub.showcase.models.categories

data class ShowcaseCategoriesResponse(val showcaseCategories: List<ShowcaseCategoryDto>?)
