/*
 * Reads and writes group membership rows through the shared FlyDatabase DAO session, where each
 * row ties a group id (Jid) to a member (UserJid) and a per-group item id (ItemId). Lookups filter
 * on the group id plus either UserJid or ItemId, and return the first match or null.
 * insertOrUpdateGroupUsers uses getGroupUser to reuse an existing row, and isUserOfGroup and
 * makeParticipantAsAdmin rely on the same lookup. Some write paths clear the session cache
 * afterwards, so later reads reload rows from the database.
 */
package com.talvotra.controllers

import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.SharedPreferenceManager
import com.talvotra.FlyDatabase
import com.talvotra.dao.GroupUserDao
import com.talvotra.model.GroupUser
import com.talvotra.model.Roster

/**
 * This class shall be used to perform all db related operations of group Users.
 */
class GroupUserDatabaseManager {

    fun deleteGroupUser(groupId: String?,userJid: String?)
    {
        // Deletes the matching rows with a single SQL delete, and entities already loaded into the
        // session stay cached. The safe call skips the delete if buildDelete yields null.
        FlyDatabase.daoSession.groupUserDao.queryBuilder()
            .where(GroupUserDao.Properties.Jid.eq(groupId))
            .where(GroupUserDao.Properties.UserJid.eq(userJid))
            .buildDelete()?.executeDeleteWithoutDetachingEntities()
    }

    fun deleteGroupUsers(groupId: String?) {
        FlyDatabase.daoSession.groupUserDao.queryBuilder()
                .where(GroupUserDao.Properties.Jid.eq(groupId))
                .buildDelete()?.executeDeleteWithoutDetachingEntities()
    }

    fun doesGroupParticipantExists(groupJid: String?, itemId: String?): Boolean {
        return FlyUtils.isListExist(FlyDatabase.daoSession.queryBuilder(GroupUser::class.java)
                .where(GroupUserDao.Properties.Jid.eq(groupJid))
                .where(GroupUserDao.Properties.ItemId.eq(itemId)).list())
    }

    /**
     * Checks whether the first user stored for the group has an empty item id.
     */
    fun doesItemIdEmptyForGroupUsers(groupJid: String): Boolean {
        var flag = false
        for (groupUser in FlyDatabase.daoSession.queryBuilder(GroupUser::class.java)
                .where(GroupUserDao.Properties.Jid.eq(groupJid)).list()) {
            if(null==groupUser.itemId || groupUser.itemId.isEmpty() ){
                flag= true
            }
            // The loop body runs at most once, so only the first row returned counts, and a group
            // with no rows returns false.
            break
        }
        return flag
    }

    fun getGroupParticipant(groupId: String?, participantId: String?): GroupUser? {
        val list = FlyDatabase.daoSession.queryBuilder(GroupUser::class.java)
                .where(GroupUserDao.Properties.Jid.eq(groupId))
                .where(GroupUserDao.Properties.ItemId.eq(participantId)).list()
        // When several rows share the group and item id, the first row the query returns is used.
        if (!list.isNullOrEmpty()) {
            return list[0]
        }
        return null
    }

    fun getGroupUser(groupId: String?, jid: String?): GroupUser? {
        val list = FlyDatabase.daoSession.queryBuilder(GroupUser::class.java)
                .where(GroupUserDao.Properties.Jid.eq(groupId))
                .where(GroupUserDao.Properties.UserJid.eq(jid)).list()
        if (!list.isNullOrEmpty()) {
            return list[0]
        }
        return null
    }

    fun getGroupUsers(groupJid: String?): List<GroupUser> {
        return FlyDatabase.daoSession.groupUserDao.queryBuilder()
                .where(GroupUserDao.Properties.Jid.eq(groupJid)).list()
    }

    /**
     * count() gives a Long, which is narrowed to Int here.
     */
    fun getGroupUsersCount(groupId: String): Int {
        return FlyDatabase.daoSession.queryBuilder(GroupUser::class.java)
                .where(GroupUserDao.Properties.Jid.eq(groupId))
                .count().toInt()
    }

    fun getGroupUsersExcludeLoginUser(groupJid: String?):List<GroupUser>
    {
        // The current user is left out by the query itself, while getGroupUsersRosters filters in
        // memory instead.
        return FlyDatabase.daoSession.groupUserDao.queryBuilder()
            .where(GroupUserDao.Properties.Jid.eq(groupJid))
            .where(GroupUserDao.Properties.UserJid.notEq(SharedPreferenceManager.instance.getCurrentUserJid())).list()
    }
    fun getGroupUsersRosters(groupJid: String?): List<Roster> {
        val rosterList: MutableList<Roster> = ArrayList()
        for (groupUser in FlyDatabase.daoSession.groupUserDao.queryBuilder()
                .where(GroupUserDao.Properties.Jid.eq(groupJid)).list()) {
            // The comparison ignores case, so the logged-in user is skipped even when the stored
            // jid differs only in letter case. Each roster comes from the row's user relation.
            if (!groupUser.userJid.equals(SharedPreferenceManager.instance.getCurrentUserJid(), ignoreCase = true)) {
                rosterList.add(groupUser.user)
            }
        }
        return rosterList
    }

    @Synchronized
    fun insertOrUpdateGroupUsers(groupId: String?, userJid: String?, affiliation: String, itemId: String?) {
        // Reusing the row found for this group and user keeps its key, so insertOrReplace
        // overwrites it instead of adding a second row for the same member.
        var groupUser = getGroupUser(groupId, userJid)
        if (groupUser == null) {
            groupUser = GroupUser()
        }
        groupUser.jid = groupId
        groupUser.userJid = userJid
        // Only the affiliation value "o" sets isAdmin. Every other value clears it, even on a row
        // that was admin before.
        groupUser.isAdmin = "o" == affiliation
        groupUser.itemId = itemId
        FlyDatabase.daoSession.groupUserDao.insertOrReplace(groupUser)
        // Clearing the session cache makes later queries reload rows instead of returning cached
        // entities.
        FlyDatabase.daoSession.clear()
    }

    fun isUserOfGroup(groupJid: String, jid: String): Boolean {
        return getGroupUser(groupJid, jid) != null
    }

    fun makeParticipantAsAdmin(groupId: String?, userJid: String?, affiliation: String) {
        val groupParticipant = getGroupUser(groupId, userJid)
        // An unknown member is ignored, and unlike insertOrUpdateGroupUsers no row is created.
        if (groupParticipant != null) {
            groupParticipant.isAdmin = "o" == affiliation
            FlyDatabase.daoSession.groupUserDao.insertOrReplace(groupParticipant)
        }
    }

    fun removeGroupParticipant(groupUser: GroupUser) {
        // The cache is cleared after the delete, as in insertOrUpdateGroupUsers.
        FlyDatabase.daoSession.groupUserDao.delete(groupUser)
        FlyDatabase.daoSession.clear()
    }
}
