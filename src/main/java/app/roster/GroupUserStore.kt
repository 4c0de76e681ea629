/*
 * Reads and writes group membership rows, each pairing a group jid with a member jid, an admin
 * flag and an item id, through the shared database session. Lookups and deletes filter on the
 * group jid, and saving reuses an existing row so one group-member pair is updated in place.
 */
package app.roster

import com.talvotra.FlyDatabase
import com.talvotra.dao.GroupUserDao
import com.talvotra.model.GroupUser
import com.zalderio.flycommons.SharedPreferenceManager

object GroupUserStore {

    fun listByJid(groupJid: String): List<GroupUser> {
        val query = FlyDatabase.daoSession.groupUserDao.queryBuilder()
            .where(GroupUserDao.Properties.Jid.eq(groupJid))
        return query.list()
    }

    /**
     * Same filter as listByJid, minus the row whose member jid equals the current user's jid from
     * shared preferences.
     */
    fun listOtherUsersByJid(groupJid: String): List<GroupUser> {
        return FlyDatabase.daoSession.groupUserDao.queryBuilder()
            .where(GroupUserDao.Properties.Jid.eq(groupJid))
            .where(GroupUserDao.Properties.UserJid.notEq(SharedPreferenceManager.instance.getCurrentUserJid()))
            .list()
    }

    /**
     * With several matching group-member rows only the first returned is used; with none, null.
     */
    fun findByJidAndUserJid(
        groupJid: String,
        userJid: String,
    ): GroupUser? {
        return FlyDatabase.daoSession
            .queryBuilder(GroupUser::class.java)
            .where(GroupUserDao.Properties.Jid.eq(groupJid))
            .where(GroupUserDao.Properties.UserJid.eq(userJid))
            .list()
            .getOrNull(0)
    }

    fun deleteByJid(jid: String) {
        FlyDatabase.daoSession.groupUserDao.queryBuilder()
            .where(GroupUserDao.Properties.Jid.eq(jid))
            .buildDelete().executeDeleteWithoutDetachingEntities()
    }

    /** Updates or inserts a member of a group in the GROUP USER table */
    @Synchronized
    fun saveGroupUser(
        groupJid: String,
        userJid: String,
        role: String,
        itemId: String,
    ) {
        // Reusing the found row makes insertOrReplace overwrite it instead of adding a second row
        // for the same pair.
        var user: GroupUser? = findByJidAndUserJid(groupJid, userJid)
        if (user == null) {
            user = GroupUser()
        }
        //Setting values to GroupUser POJO
        user.jid = groupJid
        user.userJid = userJid
        // Only the role "o" sets the admin flag; any other role clears it.
        user.setIsAdmin("o" == role)
        user.setItemId(itemId)
        //Inserting GroupUser in GroupUserDao Table
        with(FlyDatabase.daoSession) {
            groupUserDao.insertOrReplace(user)
            clear()
        }
    }

}
