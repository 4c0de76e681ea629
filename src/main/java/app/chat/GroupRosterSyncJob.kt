package app.chat

import app.contacts2.ContactManager
import app.database.DatabaseHolder
import com.zalderio.flycommons.CommonUtils
import com.zalderio.flycommons.SecureSettings
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.dao.GroupUserDao
import com.talvotra.dao.RosterDao
import com.talvotra.model.GroupUser
import com.talvotra.model.Roster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads the profile details of every group the current user belongs to,
 * adds them to the callback's result map and notifies the callback's
 * listener on the main thread.
 */
class GroupRosterSyncJob(
    /** List handed in by the caller; the sync builds its own list. */
    private val list: ArrayList<ProfileDetails>,
    /** Holds the result map and the listener to notify. */
    private val callbackHolder: GroupsCallback,
) {

    /**
     * Runs the query on the caller's thread; only the listener call is moved to the main thread,
     * so callers should not invoke this from the main thread.
     */
    suspend fun syncGroupRoster() {
        val callback = this.callbackHolder
        val profiles = arrayListOf<ProfileDetails>()

        val builder = DatabaseHolder.daoSession.rosterDao.queryBuilder()
        val jidProp = RosterDao.Properties.Jid

        builder.where(RosterDao.Properties.RosterType.eq("groupchat"))

        // Only groups in which the current user is a member
        val joined = builder.join(
            jidProp,
            GroupUser::class.java,
            GroupUserDao.Properties.Jid,
        )
        joined.where(GroupUserDao.Properties.UserJid.eq(SecureSettings.instance.getUserJid()))

        val rosters: MutableList<Roster> = builder.list()
        for (roster in rosters) {

            // The non-null assertion throws if any joined group roster has no contact details, so
            // the listener is then never notified.
            val details = ContactManager.getContactDetails(
                roster.getJid(),
            )!!
            profiles.add(details)
        }

        val result = callback.map
        // Profiles are added to the callback's existing result map, so the listener receives
        // whatever that map already held plus these groups.
        CommonUtils.putList(result, profiles)

        val listener = callback.listener
        // Launched without waiting, so this function can return before the listener has run.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            listener.onSuccess(result)
        }
    }
}
