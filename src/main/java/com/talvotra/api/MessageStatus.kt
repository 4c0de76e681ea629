/*
 * Fixed set of chat message states; each carries a single-letter status code string.
 */
package com.talvotra.api

/**
 * To identify the Chat message status.
 *
 */
sealed class MessageStatus(val status : String) {
    data object SENT: MessageStatus("N")
    data object ACKNOWLEDGED: MessageStatus("A")
    data object RECEIVED: MessageStatus("R")
    data object SEEN: MessageStatus("S")
    data object DELIVERED: MessageStatus("D")
}
