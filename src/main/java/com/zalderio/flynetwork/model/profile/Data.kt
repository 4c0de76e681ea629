/*
 * Wraps a single file token, carried as the profile upload response's data.
 */
package com.zalderio.flynetwork.model.profile

data class Data(
    val fileToken: String
)
