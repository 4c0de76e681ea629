/*
 * Wraps the service catalog: category info, a details action and the category list, which Gson
 * reads from the JSON key services into catalogCategories, defaulting to empty.
 */
package my.beeline.hub.showcase.models.services

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class CatalogServicesResponse(
    @SerializedName("categoryInfo") val categoryInfo: CategoryInfo?,
    @SerializedName("detailsAction") val detailsAction: DetailsAction?,
    @SerializedName("services") val catalogCategories: List<CatalogServiceCategoryDto> = emptyList(),
)
