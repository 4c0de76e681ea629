/*
 * Request body pairing an account with its refresh token; both are required.
 */
package com.zalderio.flynetwork.model

import androidx.annotation.Keep

@Keep
class RefreshRequestBody(val account: String, val refreshToken: String)
