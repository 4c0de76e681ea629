package my.beeline.hub.showcase.models.news

import my.beeline.hub.coredata.models.StrDate
import com.google.gson.annotations.SerializedName

/**
 * Properties annotated with SerializedName read the quoted key, so renaming the Kotlin property leaves
 * parsing unchanged.
 */
data class NewsItemDto(
    val id: Long?,
    val title: String?,
    @field:SerializedName("viewCounter")
    val viewsCounter: Int?,
    @field:SerializedName("mainPhotoUrl")
    val iconUrl: String?,
    @field:SerializedName("pubDate")
    val date: StrDate?,
    @field:SerializedName("frontUrl")
    val link: String?
)
