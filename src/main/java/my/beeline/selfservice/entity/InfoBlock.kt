/*
 * Gson model of a show flag plus optional text and color, read by SerializedName keys.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class InfoBlock(
    @field:SerializedName("showBlock") val showBlock: Boolean,
    @field:SerializedName("text") val text: String?,
    @field:SerializedName("color") val color: String?
)
