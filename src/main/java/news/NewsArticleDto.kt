package news

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the wire field named in its SerializedName, and all are non-null strings,
 * including dates and colours.
 */
data class NewsArticleDto(
    @SerializedName("dateTime") val dateTime: String,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String,
    @SerializedName("linkUrl") val linkUrl: String,
    @SerializedName("resourceName") val resourceName: String,
    @SerializedName("categoryName") val categoryName: String,
    @SerializedName("categoryBackgroundColor") val categoryBackgroundColor: String,
    @SerializedName("categoryFontColor") val categoryFontColor: String,
)
