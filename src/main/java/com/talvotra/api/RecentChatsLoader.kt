/*
 * Turns the stored recent chats into RecentChat models and reports them to the callback. This
 * happens synchronously on the calling thread, with no dispatcher switch.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.addData
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.models.RecentChat
import java.util.ArrayList
import java.util.HashMap

internal class RecentChatsLoader(private val callback: FlyCallback) {
    operator fun invoke() {
        val data = HashMap<String, Any>()
        val chats = ArrayList<RecentChat>()
        // The list is put into the map before it is filled, so the callback receives the filled
        // list.
        data.addData(chats)
        FlyDatabaseManager.RECENT_CHAT.recentChats?.let {
            for (chat in it) {
                FlyCore.getRecentModel(chat)?.let { it1 ->
                    chats.add(it1)
                }
            }
        }
        // Success is always reported; if the store is null, the list is empty.
        callback.flyResponse(true, null, data)
    }
}
