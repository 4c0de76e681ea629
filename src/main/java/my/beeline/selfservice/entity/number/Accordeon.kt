package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Named text section; both name and content are non-null, so each payload must supply them.
 */
data class Accordeon(
    @FieldAlias("content")
    val content: String,
    @FieldAlias("name")
    val name: String
)
