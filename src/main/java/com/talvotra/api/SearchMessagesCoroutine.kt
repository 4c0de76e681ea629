/*
 * Searches stored text, image and video messages whose text contains the query and appends matches
 * to the caller's list as ChatMessage models. Results come back through that list, not the map.
 * The callback on the main dispatcher always reports success, even when nothing matched.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.talvotra.FlyDatabase
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.models.ChatMessage
import com.talvotra.dao.MessageDetailDao
import com.talvotra.model.MessageDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runSearchMessages(
    query: String,
    searchAll: Boolean,
    list: ArrayList<ChatMessage>,
    userJid: String,
    callback: FlyCallback,
    map: HashMap<String, Any>
) {
    val queryBuilder = FlyDatabase.daoSession.queryBuilder(MessageDetail::class.java)
    val whereOr = queryBuilder.whereOr(
        MessageDetailDao.Properties.MessageType.eq("text"),
        MessageDetailDao.Properties.MessageType.eq("image"),
        MessageDetailDao.Properties.MessageType.eq("video")
    )
    // Null or empty text is excluded, and the query is wrapped in % so it matches anywhere in the
    // text.
    val messages = whereOr.where(MessageDetailDao.Properties.Message.isNotNull())
        .where(MessageDetailDao.Properties.Message.notEq(""))
        .where(MessageDetailDao.Properties.Message.like("%$query%"))
        .list()
    if (messages != null && messages.isNotEmpty()) {
        for (message in messages) {
            // Each hit is reloaded as a full message by its mid, and ids that return null are
            // skipped.
            val msg = FlyDatabaseManager.MESSAGE.getMessage(message.mid)
            msg?.let {
                if (searchAll) list.add(FlyMessenger.convertMessageToChatMessageModel(it))
                else {
                    // When searchAll is false, only messages whose chatUser equals userJid are
                    // kept, so a match from another chat is dropped.
                    if (it.chatUser == userJid) list.add(FlyMessenger.convertMessageToChatMessageModel(it))
                }
            }
        }
    }
    withContext(Dispatchers.Main) { callback.flyResponse(true, null, map) }
}
