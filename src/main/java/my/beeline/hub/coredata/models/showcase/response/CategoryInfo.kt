/*
 * Carries a nullable nested state, title and icon URL, with the Gson JSON key names set on the
 * backing fields.
 */
package my.beeline.hub.coredata.models.showcase.response

import com.google.gson.annotations.SerializedName

data class CategoryInfo(
    @field:SerializedName("state")
    val state: CategoryState?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("iconUrl")
    val iconUrl: String?
)
