/*
 * Groups a category's story screens with its title, display colours, visited flag and the index of
 * its current story.
 */
package story.model

import java.util.ArrayList

data class StoryCategory(
    val storyCategoryId: String,
    val type: String,
    val storyTitle: String,
    val storyScreens: ArrayList<Story>,
    val textColor: String?,
    val backgroundColor: Int,
    val isVisited: Boolean,
    val currentStoryIndex: Int
)
