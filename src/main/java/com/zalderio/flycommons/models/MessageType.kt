/*
 * Lists the eight kinds of message content, from plain text to notification.
 */
package com.zalderio.flycommons.models

enum class MessageType {
    TEXT, IMAGE, AUDIO, VIDEO, CONTACT, DOCUMENT, LOCATION, NOTIFICATION
}
