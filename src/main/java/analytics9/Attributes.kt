package analytics9

import app.annotations2.FieldAlias

/**
 * Both fields are nullable, and value accepts any type.
 */
data class Attributes (
    @FieldAlias("key") val key: String?,
    @FieldAlias("value") val value: Any?
)
