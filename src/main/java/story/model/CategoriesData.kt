/*
 * Wraps the list of story categories in one immutable value.
 */
package story.model

data class CategoriesData(val categories: List<StoryCategory>)
