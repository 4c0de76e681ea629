/*
 * An IOException that carries a text message and an optional numeric status code.
 */
package com.calsavo.forteid.data.network.utils

import java.io.IOException

data class ForteIdServerError(
    val textMessage: String = "",
    val statusCode: Int? = null
) : IOException() {
    /**
     * Prints only the status code, so a default instance prints "null" and the message never
     * appears.
     */
    override fun toString(): String {
        return statusCode.toString()
    }
}
