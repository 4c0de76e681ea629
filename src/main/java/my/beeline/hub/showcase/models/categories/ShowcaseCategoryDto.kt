/*
 * Holds one nullable id string, so Kotlin makes readers check it for null before use.
 */
package my.beeline.hub.showcase.models.categories

data class ShowcaseCategoryDto(val id: String?)
