package com.talvotra.backup

/**
 * Holds the messages and recent chats collected for a backup.
 */
class BackupModel{
    /**
     * Filled during a backup and emptied by BackupManager.clearData after a run finishes or fails.
     */
    val messages = arrayListOf<MessageModel>()
    val recentMessages = arrayListOf<RecentModel>()
}
