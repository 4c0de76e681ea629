package auth2

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields default to null, so a payload missing either alias still deserializes.
 */
data class StubMessage(
    @FieldAlias("title") val title: String? = null,
    @FieldAlias("message") val message: String? = null
)
