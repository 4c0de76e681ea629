/*
 * Lists three chat kinds as enum constants: chat, groupchat, broadcast.
 */
package com.zalderio.flycommons

enum class ChatTypeEnum {
    chat,
    groupchat,
    broadcast;
}
