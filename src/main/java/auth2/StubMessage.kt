package auth2

import app.annotations2.FieldAlias

/**
 * Both fields default to null, so a payload missing either alias still deserializes.
 */
data class StubMessage(
    @FieldAlias("title") val title: String? = null,
    @FieldAlias("message") val message: String? = null
)
