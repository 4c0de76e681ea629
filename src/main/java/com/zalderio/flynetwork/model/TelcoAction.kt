/*
 * Nullable fields for an action button; only buttonStyle can be reassigned.
 */
package com.zalderio.flynetwork.model

import androidx.annotation.Keep

@Keep
data class TelcoAction(
    val value: String?, val name: String?,
    val url: String?, var buttonStyle: String?,
    val buttonPosition: String?
)
