/*
 * Request body with a document value and an optional action that may be null; @Keep preserves it
 * through code shrinking.
 */
package my.beeline.hub.data.models.auth

import androidx.annotation.Keep

@Keep
data class DocumentAuthRequestBody(
    val docValue: String,
    val action: String?
)
