package my.beeline.selfservice.entity.number

import app.annotations2.FieldAlias

/**
 * Named text section; both name and content are non-null, so each payload must supply them.
 */
data class Accordeon(
    @FieldAlias("content")
    val content: String,
    @FieldAlias("name")
    val name: String
)
