/*
 * Gson model of a share request: text, an optional chooser title and optional data.
 */
package app.share

import com.google.gson.annotations.SerializedName

data class ShareData(
    @field:SerializedName("text")
    val text: String,
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("data")
    val data: String? = null,
)
