/*
 * Holds a turn string with its username and password; Moshi generates the adapter, and each key
 * missing from the JSON keeps the default null.
 */
package com.zalderio.flynetwork.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TurnsItem(
    @Json(name = "password")
    val password: String? = null,

    @Json(name = "turn")
    val turn: String? = null,

    @Json(name = "username")
    val username: String? = null
)
