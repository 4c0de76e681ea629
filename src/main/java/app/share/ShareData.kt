package app.share

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Share payload: required text plus an optional title and data string.
 */
data class ShareData(
    @field:FieldAlias("text")
    val text: String,
    @field:FieldAlias("title")
    val title: String? = null,
    @field:FieldAlias("data")
    val data: String? = null,
)
