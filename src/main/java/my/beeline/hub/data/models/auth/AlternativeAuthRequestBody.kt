/*
 * Request body holding a single account string; @Keep stops code shrinking from removing or
 * renaming it.
 */
package my.beeline.hub.data.models.auth

import androidx.annotation.Keep

@Keep
data class AlternativeAuthRequestBody(
    val account: String
)
