/*
 * Wraps one category read from the JSON key storyCategory.
 */
package my.beeline.hub.data.stories.models

import com.google.gson.annotations.SerializedName

data class StoryCategoryResponse(
    @SerializedName("storyCategory")
    val category: StoryCategoryDto,
)
