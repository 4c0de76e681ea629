/*
 * Request body pairing an account with an OTP that may be null.
 */
package com.zalderio.flynetwork.model

import androidx.annotation.Keep

@Keep
data class MobileAuthRequestBody(val account: String, val otp: String?)
