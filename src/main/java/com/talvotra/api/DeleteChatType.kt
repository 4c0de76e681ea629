/*
 * Lists two chat kinds, spelled like the "chat" and "groupchat" rosterType strings.
 */
package com.talvotra.api

enum class DeleteChatType {
    chat, groupchat
}
