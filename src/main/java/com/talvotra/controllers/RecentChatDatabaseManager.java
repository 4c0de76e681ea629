package com.talvotra.controllers;

import com.talvotra.FlyDatabase;
import com.talvotra.dao.RecentDao;
import com.talvotra.model.Recent;

import java.util.List;

/**
 * Manages the recent chats, one row per conversation with its last message, and performs
 * database operations.
 */
public class RecentChatDatabaseManager {

    private RecentDao getDao() {
        return FlyDatabase.getDaoSession().getRecentDao();
    }

    /** Deletes all the recent chats. */
    public void deleteAll() {
        getDao().deleteAll();
    }

    /** The recent chat of the jid, or null. */
    public Recent getRecentChatOfUser(String jid) {
        List<Recent> recents = getDao().queryBuilder().where(RecentDao.Properties.Jid.eq(jid)).list();
        return recents.isEmpty() ? null : recents.get(0);
    }

    /** All the recent chats, archived ones included, latest first. */
    public List<Recent> getRecentChatWithArchivedList() {
        return getDao().queryBuilder().orderDesc(RecentDao.Properties.MsgTime).list();
    }

    /** How many recent chats are pinned. */
    public int getPinnedCount() {
        return (int) getDao().queryBuilder().where(RecentDao.Properties.IsPinned.eq(true)).count();
    }

    /** The recent chats that are not archived, latest first. */
    public List<Recent> getRecentChats() {
        return getDao().queryBuilder().where(RecentDao.Properties.IsArchive.eq(false))
                .orderDesc(RecentDao.Properties.MsgTime).list();
    }

    /** The archived recent chats, latest first. */
    public List<Recent> getArchiveChats() {
        return getDao().queryBuilder().where(RecentDao.Properties.IsArchive.eq(true))
                .orderDesc(RecentDao.Properties.MsgTime).list();
    }

    /** Stores the recent chat. */
    public void updateRecentChat(Recent recent) {
        getDao().insertOrReplace(recent);
    }

    /**
     * Makes the message the last one of the jid's recent chat, creating the chat when it is new,
     * and adds unreadCount to its unread messages.
     */
    public void updateRecentChat(String mid, String msgTime, String jid, int unreadCount) {
        Recent recent = getRecentChatOfUser(jid);
        if (recent == null) {
            recent = new Recent();
            recent.setJid(jid);
        }
        recent.setMid(mid);
        recent.setMsgTime(msgTime);
        recent.setUnReadCount(recent.getUnReadCount() + unreadCount);
        updateRecentChat(recent);
    }

    /** As {@link #updateRecentChat(String, String, String, int)}, also noting the broadcast time. */
    public void updateRecentBroadcastChat(String mid, String msgTime, String jid, int unreadCount) {
        updateRecentChat(mid, msgTime, jid, unreadCount);
        Recent recent = getRecentChatOfUser(jid);
        recent.setBroadcastTime(msgTime);
        updateRecentChat(recent);
    }

    /** Clears the unread count and flag of the jid's recent chat. */
    public void clearUnseenMsg(String jid) {
        Recent recent = getRecentChatOfUser(jid);
        if (recent != null) {
            recent.setUnReadCount(0);
            recent.setUnread(false);
            updateRecentChat(recent);
        }
    }

    /** Clears the unread count and flag of every recent chat. */
    public void clearUnreadChatCount() {
        for (Recent recent : getDao().loadAll()) {
            recent.setUnReadCount(0);
            recent.setUnread(false);
            updateRecentChat(recent);
        }
    }

    /** Marks the jid's recent chat as unread or read by the user. */
    public void updateUnreadStatus(String jid, boolean isUnread) {
        Recent recent = getRecentChatOfUser(jid);
        if (recent != null) {
            recent.setUnread(isUnread);
            updateRecentChat(recent);
        }
    }

    /** Drops the last message of the jid's recent chat, after its messages are cleared. */
    public void clearRecentChatMessage(String jid) {
        Recent recent = getRecentChatOfUser(jid);
        if (recent != null) {
            recent.setMid("");
            recent.setUnReadCount(0);
            updateRecentChat(recent);
        }
    }

    /** Deletes the jid's recent chat. */
    public void deleteRecentChat(String jid) {
        getDao().queryBuilder().where(RecentDao.Properties.Jid.eq(jid)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        FlyDatabase.getDaoSession().clear();
    }

    /** Moves the jid's archived recent chat back to the chat list, at the given time. */
    public void updateAllArchivedChats(String jid, String time) {
        Recent recent = getRecentChatOfUser(jid);
        if (recent != null && recent.isArchive()) {
            recent.setArchive(false);
            recent.setMsgTime(time);
            updateRecentChat(recent);
        }
    }
}
