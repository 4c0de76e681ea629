/*
 * Groups story screens under one category with its title, colors and viewing state.
 */
package my.beeline.hub.ui.stories.models

import android.graphics.Color

/**
 * backgroundColor is parsed from a fixed hex string on each construction that omits it, while
 * textColor stays an unparsed string.
 */
data class StoryCategory(
    val storyCategoryId: String,
    val type: String,
    val storyTitle: String,
    val storyScreens: List<Story>,
    val textColor: String? = null,
    val backgroundColor: Int = Color.parseColor("#F1D90A"),
    val isVisited: Boolean = false,
    val currentStoryIndex: Int = 0
)
