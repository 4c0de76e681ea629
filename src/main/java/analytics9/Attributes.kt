package analytics9

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields are nullable, and value accepts any type.
 */
data class Attributes (
    @FieldAlias("key") val key: String?,
    @FieldAlias("value") val value: Any?
)
