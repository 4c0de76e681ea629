/*
 * Loads the archived chats from the database, turns each one into a RecentChat model, and sends
 * the list to the callback on the main dispatcher.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.addData
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.models.RecentChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap

internal class ArchivedChatsLoader(private val callback: FlyCallback) {
    suspend operator fun invoke() {
        val data = HashMap<String, Any>()
        // If there are no archived chats (null), an empty list is used, so the callback still
        // reports success.
        val recentChats = FlyDatabaseManager.RECENT_CHAT.archiveChats ?: listOf()
        val chats = ArrayList<RecentChat>()
        // The list goes into the map before the loop fills it, so the callback sees the filled
        // list.
        data.addData(chats)
        for (chat in recentChats) {
            FlyCore.getRecentModel(chat)?.let {
                chats.add(it)
            }
        }
        // With immediate, no re-dispatch happens if this already runs on the main thread.
        withContext(Dispatchers.Main.immediate) {
            callback.flyResponse(true, null, data)
        }
    }
}
