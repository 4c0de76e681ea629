/*
 * Holds one chat message's sender, text, time, ownership flag and its actions as a chat list item.
 */
package my.beeline.hub.ui.main.chat.adapter

import java.util.Date

data class MessageModel(
    val id: String,
    val userId: String,
    val username: String = "",
    val text: String = "",
    val created: Date,
    val isFromCurrentUser: Boolean,
    var actions: List<BaseActionModel> = arrayListOf()
): BaseChatModel()
