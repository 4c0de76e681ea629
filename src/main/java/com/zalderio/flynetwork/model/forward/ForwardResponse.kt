/*
 * Holds a numeric status, a string-to-string data map and a message, none nullable.
 */
package com.zalderio.flynetwork.model.forward

data class ForwardResponse(
    val status: Long,
    val data: HashMap<String, String>,
    val message: String
)
