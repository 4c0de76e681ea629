/*
 * Reports a successful unfavourite-all to the listener with a fixed message.
 */
package com.talvotra.api

internal suspend fun unfavouriteAllResponse(chatActionListener: ChatActionListener) {
    chatActionListener.onResponse(true, "unfavourited all the favourite messages")
}
