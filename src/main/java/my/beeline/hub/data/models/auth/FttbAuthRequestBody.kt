/*
 * Request body pairing an account with a nullable password for FTTB authentication.
 */
package my.beeline.hub.data.models.auth

import androidx.annotation.Keep

@Keep
data class FttbAuthRequestBody(
    val account: String,
    val password: String?
)
