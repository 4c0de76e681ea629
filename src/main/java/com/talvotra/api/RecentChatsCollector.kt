/*
 * Builds a read-only list of RecentChat models from the stored recent chats. Entries with no model
 * are skipped, and a null store gives an empty list.
 */
package com.talvotra.api

import com.talvotra.FlyDatabaseManager
import com.talvotra.api.models.RecentChat

internal class RecentChatsCollector {
    operator fun invoke(): List<RecentChat> {
        return buildList {
            FlyDatabaseManager.RECENT_CHAT.recentChats?.let {
                for (chat in it) {
                    FlyCore.getRecentModel(chat)?.let {
                        add(it)
                    }
                }
            }
        }
    }
}
