/*
 * Reports an unfavourite failure, passing the exception's localized message as the text.
 */
package com.talvotra.api

internal suspend fun unfavouriteFailureResponse(chatActionListener: ChatActionListener, e: Exception) {
    chatActionListener.onResponse(false, e.localizedMessage)
}
