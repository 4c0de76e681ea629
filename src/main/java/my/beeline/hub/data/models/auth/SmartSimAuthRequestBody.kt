/*
 * Immutable value holding a document value, an optional action and a hash.
 */
package my.beeline.hub.data.models.auth

import androidx.annotation.Keep

@Keep
data class SmartSimAuthRequestBody(
    val docValue: String,
    val action: String?,
    val hash: String,
)
