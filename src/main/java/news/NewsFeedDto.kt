/*
 * One page of news articles plus paging counters, bound from the wire by field name.
 */
package news

import com.google.gson.annotations.SerializedName

data class NewsFeedDto(
    @SerializedName("pageNumber") val pageNumber: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("content") val content: List<NewsArticleDto>,
)
