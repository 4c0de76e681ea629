/*
 * Wraps the list of story categories handed on as one value.
 */
package my.beeline.hub.ui.stories.models

data class CategoriesData(val categories: List<StoryCategory>)
