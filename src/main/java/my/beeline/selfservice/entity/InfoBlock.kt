package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Field aliases bind each property to its JSON key, so renaming a property leaves the wire format
 * unchanged.
 */
data class InfoBlock(
    @field:FieldAlias("showBlock") val showBlock: Boolean,
    @field:FieldAlias("text") val text: String?,
    @field:FieldAlias("color") val color: String?
)
