/*
 * Gson model of a stories showcase response, where the JSON key storiesCategories fills categories
 * and every field may be null.
 */
package my.beeline.hub.data.stories.models

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ShowcaseStoriesCategoriesResponse(
    val categoryInfo: CategoryInfo?,
    val detailsAction: DetailsAction?,
    @SerializedName("storiesCategories")
    val categories: List<StoryCategoryDto>?
)
