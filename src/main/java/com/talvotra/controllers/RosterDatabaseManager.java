/*
 * Wraps greenDAO access to the roster table and, for merges, the matching vcard rows. Every method
 * fetches the session from FlyDatabase.getDaoSession() on each call, so the class keeps no state
 * besides its constants. Queries are built with QueryBuilder, and single-jid lookups take the
 * first matching row. Writes go through insertOrReplace, while a few bulk updates run raw SQL
 * built from the UPDATE, SET and WHERE fragments. A contact's lifecycle lives in the IsActiveType
 * strings (live_contact, local_contact, unknown_contact, deleted_contact) and its chat kind in
 * RosterType (chat, groupchat, broadcast), and insertOrUpdateRoster merges an incoming Contact
 * into these columns.
 */
package com.talvotra.controllers;

import static com.zalderio.flycommons.FlyUtils.returnEmptyStringIfNull;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import com.zalderio.flycommons.Constants;
import com.zalderio.flycommons.FlyUtils;
import com.zalderio.flycommons.LogMessage;
import com.zalderio.flycommons.SharedPreferenceManager;
import com.zalderio.flycommons.models.Contact;
import com.talvotra.FlyDatabase;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.dao.GroupUserDao;
import com.talvotra.dao.RosterDao;
import com.talvotra.dao.VcardDao;
import com.talvotra.model.GroupUser;
import com.talvotra.model.Roster;
import com.talvotra.model.Vcard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * <p>
 * RosterDatabaseManager is used to access the roster table
 * <p>
 *
 */
public class RosterDatabaseManager {

    /**
     * Log tag for the debug calls in deleteAllRoster, deleteLocalContact and
     * getGroupUsersWithoutCallMembers.
     */
    private static final String TAG = RosterDatabaseManager.class.getSimpleName();
    /**
     * Update query. Start of the statement, followed by the table name.
     */
    private static final String UPDATE = " update ";

    /**
     * Update query. Here we are defining the where condition for the columns.
     */
    private static final String WHERE = " where ";

    /**
     * Update query. Here we are defining the set of columns that needs to be updated
     */
    private static final String SET = " set ";

    /**
     * This Method returns list to whom admin(Current Loggedin User) blocked
     *
     * @return blocked users list
     */
    public List<Roster> blockedRosters() {

        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);

        // The three conditions are ANDed into one clause, and IsBlock is compared with 1, the
        // integer greenDAO stores for true. Local_contact rows are left out, and because notEq
        // becomes a SQL inequality, rows whose IsActiveType is NULL are excluded as well.
        rosterQueryBuilder.where(rosterQueryBuilder.and(RosterDao.Properties.IsBlock.eq(1),
                RosterDao.Properties.RosterType.eq("chat"), RosterDao.Properties.IsActiveType.notEq
                        ("local_contact"))
        );

        return rosterQueryBuilder.list();
    }

    /**
     * This method will change every live contact to unknown contact
     */
    public void changeContactType() {
        // The column name comes from RosterDao, so it follows the generated schema, but the table
        // name is the literal "ROSTER". The leading and trailing spaces in the fragments keep the
        // keywords apart after concatenation.
        String rosterQuery = UPDATE + "ROSTER" + SET + RosterDao.Properties.IsActiveType.columnName + "=?"
                + WHERE + RosterDao.Properties.IsActiveType.columnName + "=?";
        // Runs directly on the database without going through the entities, so Roster objects
        // already held in the session's identity cache may still show live_contact until they are
        // reloaded.
        FlyDatabase.getDaoSession().getDatabase().execSQL(rosterQuery, new Object[]{"unknown_contact", "live_contact"});

    }

    /**
     * <p/>
     * Replaces the roster in the Roster table as a live contact.
     *
     * @param userJID RosterJid.
     */
    public void changeRosterToLiveContact(final String userJID) {
        // getRoster returns null for a null or empty jid or when no row matches, and then nothing
        // is written.
        final Roster roster = getRoster(userJID);
        if (roster != null) {
            roster.setIsActiveType("live_contact");
            FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(roster);
        }
    }

    /**
     * Marks an existing roster as local_contact. A row already marked deleted_contact keeps that
     * state, and an unknown jid is ignored.
     */
    public void changeRosterToLocalContact(final String userJID) {
        final Roster roster = getRoster(userJID);
        if (roster != null && !roster.getIsActiveType().equals("deleted_contact")) {
            roster.setIsActiveType("local_contact");
            FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(roster);
        }
    }

    /**
     * <p/>
     * Replaces the roster in the Roster table as an unknown contact,
     * unless it is a deleted contact.
     *
     * @param userJID RosterJid.
     */
    public void changeRosterToUnknownContact(final String userJID) {
        final Roster roster = getRoster(userJID);
        if (roster != null && !roster.getIsActiveType().equals("deleted_contact")) {
            roster.setIsActiveType("unknown_contact");
            FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(roster);
        }
    }

    /**
     * This method is used to delete all the roster.
     */
    public void deleteAllRoster() {
        LogMessage.d(TAG, "deleteAllRoster");
        FlyDatabase.getDaoSession().getRosterDao().deleteAll();
        // Roster rows are removed first, and then the VCARD manager clears the vcard rows, so no
        // vcard outlives the roster table.
        FlyDatabaseManager.VCARD.deleteAllVcard();
    }

    /**
     * This method is used to delete all the local contacts
     */
    public void deleteLocalContact() {
        LogMessage.d(TAG, "deleteLocalContact");
        // Loads the local_contact rows as entities and deletes them in one transaction. Unlike a
        // raw DELETE, this also drops them from the session's identity cache.
        List<Roster> localRosters = FlyDatabase.getDaoSession().queryBuilder(Roster.class)
                .where(RosterDao.Properties.IsActiveType.eq("local_contact")).list();
        FlyDatabase.getDaoSession().getRosterDao().deleteInTx(localRosters);
    }

    /**
     * Clears the sync-needed flag on the first roster with this jid. An empty jid, or a jid with
     * no row, leaves the table untouched.
     */
    public void disableSyncForThisRoster(@NonNull String userJid) {
        if (!userJid.isEmpty()) {
            List<Roster> queryResult = FlyDatabase.getDaoSession()
                    .queryBuilder(Roster.class)
                    .where(RosterDao.Properties.Jid.eq(userJid))
                    .list();
            if (!queryResult.isEmpty()) {
                Roster rosterEntry = queryResult.get(0);
                rosterEntry.setSyncNeeded(false);
                FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(rosterEntry);
            }
        }
    }

    /**
     * Returns the participants-sync flag of the first matching roster. When the jid is empty or no
     * row matches it answers true, so an unknown roster is treated as still needing a participants
     * sync.
     */
    public boolean doesThisRosterNeededParticipantsSync(@NonNull String userJid){
        if (!userJid.isEmpty()) {
            List<Roster> queryResult = FlyDatabase.getDaoSession()
                    .queryBuilder(Roster.class)
                    .where(RosterDao.Properties.Jid.eq(userJid))
                    .list();
            if (!queryResult.isEmpty()) {
                return queryResult.get(0).isParticipantsSyncNeeded();
            }
        }
        return true;
    }

    /**
     * Returns the general sync flag that disableSyncForThisRoster clears. An empty or unmatched
     * jid answers true, so a roster not yet stored counts as needing sync.
     */
    public boolean doesThisRosterNeededSync(@NonNull String userJid) {
        if (!userJid.isEmpty()) {
            List<Roster> queryResult = FlyDatabase.getDaoSession()
                    .queryBuilder(Roster.class)
                    .where(RosterDao.Properties.Jid.eq(userJid))
                    .list();
            if (!queryResult.isEmpty()) {
                return queryResult.get(0).isSyncNeeded();
            }
        }
        return true;
    }

    public List<Roster> getAllRosters() {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        // Both notEq conditions are ANDed, so unknown_contact and local_contact rows are dropped.
        // As SQL inequalities, they also drop rows whose IsActiveType is NULL; every other state,
        // including deleted_contact and any RosterType, is kept.
        return rosterQueryBuilder.where(RosterDao.Properties.IsActiveType.notEq("unknown_contact"))
                .where(RosterDao.Properties.IsActiveType.notEq("local_contact"))
                .list();
    }

    public List<Roster> getAllSingleChatRosters() {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        // Lists rosters whose RosterType is neither groupchat nor broadcast, whatever their
        // contact state or block flags. Rows with a NULL RosterType fail both inequalities and are
        // left out.
        return rosterQueryBuilder.where(RosterDao.Properties.RosterType.notEq("groupchat"))
                .where(RosterDao.Properties.RosterType.notEq("broadcast"))
                .list();
    }

    public List<Roster> getBlockedRosters() {
        // Chat rosters with IsBlock set. Unlike blockedRosters, this keeps local_contact entries.
        return FlyDatabase.getDaoSession().queryBuilder(Roster.class)
                .where(RosterDao.Properties.RosterType.eq("chat"))
                .where(RosterDao.Properties.IsBlock.eq(true)).list();
    }

    public List<Roster> getGroupRosters() {
        String userJID = SharedPreferenceManager.instance.getCurrentUserJid();
        QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class)
                .where(RosterDao.Properties.RosterType.eq("groupchat"));
        // The join pairs each groupchat roster with GroupUser rows whose Jid equals the roster
        // jid. Its own where clause keeps only memberships of the current user's jid, read from
        // SharedPreferenceManager.
        final Join<Roster, GroupUser> groupUserQueryBuilder = rosterQueryBuilder.join(RosterDao.Properties.Jid, GroupUser.class,
                GroupUserDao.Properties.Jid);
        groupUserQueryBuilder.where(GroupUserDao.Properties.UserJid.eq(userJID));
        return rosterQueryBuilder.list();
    }

    /**
     * Lists a group's members other than the current user, sorted by jid. It then drops any member
     * whose jid equals a trimmed entry of userJidList and removes repeats; for example, members a,
     * b, c with userJidList [" b "] give [a, c].
     */
    public List<Roster> getGroupUsersWithoutCallMembers(String groupJid, List<String> userJidList) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        // The current user's jid is trimmed before the comparison, so getCurrentUserJid must
        // return a non-null value here or trim throws.
        QueryBuilder<Roster> inMemberQueryBuilder = rosterQueryBuilder
                .where(RosterDao.Properties.Jid.notEq(SharedPreferenceManager.instance.getCurrentUserJid().trim())).orderAsc(RosterDao.Properties.Jid);
        // Links each roster row to GroupUser rows whose UserJid equals the roster's jid column,
        // keeping only memberships of groupJid.
        inMemberQueryBuilder.join(VcardDao.Properties.Jid, GroupUser.class, GroupUserDao.Properties.UserJid)
                .where(GroupUserDao.Properties.Jid.eq(groupJid));

        List<Roster> rosterList = inMemberQueryBuilder.list();

        // A null or empty userJidList skips the removal, so the result is every member except the
        // current user.
        if (userJidList != null && !userJidList.isEmpty()) {
            for (int i = 0; i < userJidList.size(); i++) {
                Log.d(TAG, "getGroupUsersWithoutCallMembers: " + userJidList.get(i).trim());
                for (int j = 0; j < rosterList.size(); j++) {
                    if (rosterList.get(j).getJid().equals(userJidList.get(i).trim())) {
                        // Index j is stepped back after removal so the element that shifts into
                        // index j is checked as well.
                        rosterList.remove(j);
                        j--;
                    }
                }
            }
        }
        List<Roster> newRosterList = new ArrayList<>();
        // Keeps the first occurrence of each element, as judged by Roster.equals, in the jid order
        // the query produced. The join can yield a roster once per matching membership row.
        for (int i = 0; i < rosterList.size(); i++) {
            if (!newRosterList.contains(rosterList.get(i))) {
                newRosterList.add(rosterList.get(i));
            }
        }
        return newRosterList;
    }

    /**
     * Same member query as getGroupUsersWithoutCallMembers for the group jid, with the repeat
     * removal but no exclusion list.
     */
    public List<Roster> getGroupUsersWithoutOwnRoster(String jid) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        QueryBuilder<Roster> inMemberQueryBuilder = rosterQueryBuilder
                .where(RosterDao.Properties.Jid.notEq(SharedPreferenceManager.instance.getCurrentUserJid().trim())).orderAsc(RosterDao.Properties.Jid);
        inMemberQueryBuilder.join(VcardDao.Properties.Jid, GroupUser.class, GroupUserDao.Properties.UserJid)
                .where(GroupUserDao.Properties.Jid.eq(jid));

        List<Roster> rosterList = inMemberQueryBuilder.list();
        List<Roster> newRosterList = new ArrayList<>();
        for (int i = 0; i < rosterList.size(); i++) {
            if (!newRosterList.contains(rosterList.get(i))) {
                newRosterList.add(rosterList.get(i));
            }
        }
        return newRosterList;
    }

    public List<Roster> getLocalRosters() {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        List<Roster> rosterList = rosterQueryBuilder.where(RosterDao.Properties.IsActiveType.eq("local_contact")).list();
        // Clearing the session's identity cache after loading detaches the returned objects. Later
        // queries then build fresh instances instead of handing back these same ones.
        FlyDatabase.getDaoSession().clear();
        return rosterList;
    }

    public List<Roster> getNonGroupRosters(List<String> jids) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        // Live, unblocked one-to-one chat rosters whose jid is not in jids. The four conditions
        // are ANDed, and blocked-me state is not checked.
        return rosterQueryBuilder.where(RosterDao.Properties.RosterType.eq("chat")).where(RosterDao.Properties.Jid.notIn(jids)).where(RosterDao.Properties.IsBlock.eq(false))
                .where(RosterDao.Properties.IsActiveType.eq("live_contact")).list();
    }

    /**
     * Filters on exact RosterType and IsActiveType. The parameters come in contactType, chatType
     * order, the reverse of getRosters(chatType, contactType).
     */
    public List<Roster> getRequiredContacts(final String contactType, final String chatType) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        return rosterQueryBuilder.where(RosterDao.Properties.RosterType.eq(chatType)).where(RosterDao.Properties.IsActiveType.eq(contactType))
                .list();
    }

    /**
     * Returns the first roster with this jid, or null when the jid is null, empty or unmatched.
     * The single-row update helpers rely on this null result to skip writing.
     */
    public Roster getRoster(final String userJID) {
        Roster roster = null;
        if (null != userJID && !userJID.isEmpty()) {
            final List<Roster> rosterList = FlyDatabase.getDaoSession().queryBuilder(Roster.class)
                    .where(RosterDao.Properties.Jid.eq(userJID)).list();
            if (!rosterList.isEmpty()) {
                roster = rosterList.get(0);
            }
        }
        return roster;
    }

    public List<Roster> getRosters(final String chatType) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        // Live_contact rosters of the given type. The session cache is cleared afterwards, as in
        // getLocalRosters.
        List<Roster> rosterList = rosterQueryBuilder.where(RosterDao.Properties.RosterType.eq(chatType))
                .where(RosterDao.Properties.IsActiveType.eq("live_contact")).list();
        FlyDatabase.getDaoSession().clear();
        return rosterList;
    }

    public List<Roster> getRostersByChatType(final String chatType) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        // Every roster of the given type, regardless of contact state or block flags.
        return rosterQueryBuilder.where(RosterDao.Properties.RosterType.eq(chatType)).list();
    }

    public List<Roster> getRostersWithBlockedMe(final String chatType) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        // Keeps live rosters of the given type whose IsBlockedMe column is 0.
        return rosterQueryBuilder.where(RosterDao.Properties.RosterType.eq(chatType)).where(RosterDao.Properties.IsBlockedMe.eq(0))
                .where(RosterDao.Properties.IsActiveType.eq("live_contact")).list();
    }

    public List<Roster> getRostersWithBroadCastOnly() {
        final List<Roster> rosterList = FlyDatabase.getDaoSession().queryBuilder(Roster.class)
                .where(RosterDao.Properties.RosterType.eq("broadcast")).list();
        final List<Roster> broadCastRosterList = new ArrayList<>();
        for (Roster roster : rosterList) {
            // GROUP_USER.getGroupUsers runs one query per broadcast roster, and only broadcasts
            // with at least one member are returned.
            final List<GroupUser> groupUserList = FlyDatabaseManager.GROUP_USER.getGroupUsers(roster.getJid());
            if (!groupUserList.isEmpty()) {
                broadCastRosterList.add(roster);
            }
        }
        return broadCastRosterList;
    }

    public List<Roster> getRostersWithZalderioContact() {
        // The QueryBuilder is used raw, so list() yields an unchecked List. The filter keeps chat
        // rosters with neither block flag set, excluding unknown_contact, local_contact and,
        // through the SQL inequalities, NULL states.
        final QueryBuilder rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        rosterQueryBuilder.where(RosterDao.Properties.IsBlock.eq(0))
                .where(RosterDao.Properties.IsBlockedMe.eq(0)).where(RosterDao.Properties.RosterType.eq("chat"))
                .where(RosterDao.Properties.IsActiveType.notEq("unknown_contact"))
                .where(RosterDao.Properties.IsActiveType.notEq("local_contact"));
        return rosterQueryBuilder.list();
    }

    public List<Roster> getRostersWithGroupOnly(String userJid) {
        final List<Roster> rosterList = FlyDatabase.getDaoSession().queryBuilder(Roster.class)
                .where(RosterDao.Properties.RosterType.eq("groupchat")).list();
        final List<Roster> groupRosterList = new ArrayList<>();
        for (Roster roster : rosterList) {
            // Each groupchat roster is checked with a separate GROUP_USER.isUserOfGroup lookup.
            // Unlike getGroupRosters, the member jid is a parameter rather than the current user.
            if (FlyDatabaseManager.GROUP_USER.isUserOfGroup(roster.getJid(), userJid)) {
                groupRosterList.add(roster);
            }
        }
        return groupRosterList;
    }

    public List<Roster> getRostersWithoutCallMembers(List<String> userJidList) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        // Live, unblocked chat rosters with IsBlockedMe 0. Entries whose jid equals a trimmed
        // userJidList entry are then removed, and a null or empty list returns the query result as
        // is.
        List<Roster> rosterList = rosterQueryBuilder.where(RosterDao.Properties.RosterType.eq("chat")).where(RosterDao.Properties.IsBlock.eq(false))
                .where(RosterDao.Properties.IsBlockedMe.eq(0))
                .where(RosterDao.Properties.IsActiveType.eq("live_contact")).list();
        if (userJidList != null && !userJidList.isEmpty()) {
            for (int i = 0; i < userJidList.size(); i++) {
                Log.d(TAG, "getRostersWithoutCallMembers: " + userJidList.get(i).trim());
                for (int j = 0; j < rosterList.size(); j++) {
                    if (rosterList.get(j).getJid().equals(userJidList.get(i).trim())) {
                        rosterList.remove(j);
                    }
                }
            }
        }
        return rosterList;
    }

    public List<Roster> getUnBlockedContacts(String chatType) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        // Rosters of the given type with IsBlock 0 that are not local_contact: the filter of
        // blockedRosters with the block test inverted and the type passed in.
        return rosterQueryBuilder.where(rosterQueryBuilder.and(RosterDao.Properties.IsBlock.eq(0),
                RosterDao.Properties.RosterType.eq(chatType), RosterDao.Properties.IsActiveType.notEq("local_contact"))).list();
    }

    public List<Roster> getUnblockedRosters() {
        // Live chat rosters with IsBlock false. The blocked-me flag is not checked here.
        return FlyDatabase.getDaoSession().queryBuilder(Roster.class)
                .where(RosterDao.Properties.RosterType.eq("chat"))
                .where(RosterDao.Properties.IsActiveType.eq("live_contact"))
                .where(RosterDao.Properties.IsBlock.eq(false)).list();
    }

    /**
     * Insert or update the roster with the contact details, if the roster is available.
     * Otherwise insert a new roster data in the DB.
     *
     * @param contact Contact either a known to unknown or unknown to known.
     * @param type    The type of the roster.
     */
    public synchronized void insertOrUpdateRoster(final Contact contact, final String type) {
        // isRosterAvailable runs a jid query, and the branch repeats it to get the entity itself.
        // The method is synchronized on this manager, so concurrent merges through the same
        // instance run one at a time.
        if (isRosterAvailable(contact.getJid())) {
            List<Roster> rosterList = FlyDatabase.getDaoSession()
                    .queryBuilder(Roster.class)
                    .where(RosterDao.Properties.Jid.eq(contact.getJid())).list();
            final Roster rosterObj = rosterList.get(0);
            Vcard vcard;
            // An existing vcard is updated in place. Otherwise a new Vcard is filled here and
            // inserted with the roster at the end.
            if (rosterObj.getVcard() != null) {
                vcard = rosterObj.getVcard();
            } else {
                vcard = new Vcard();
            }
            // A bare id gets "@" plus Constants.getDomain() appended, so "alice" is stored as
            // "alice@" followed by the domain. A jid that already contains "@" is kept as is.
            if (contact.getJid().contains("@")) {
                vcard.setJid(contact.getJid());
            } else {
                vcard.setJid(contact.getJid() + "@" + Constants.getDomain());
            }
            // The server user name takes the contact name and falls back to its nickname. If both
            // are empty, the previous value stays.
            if (!returnEmptyStringIfNull(contact.getName()).isEmpty()) {
                vcard.setServerUserName(contact.getName());
            } else {
                if (!returnEmptyStringIfNull(contact.getNickName()).isEmpty()) {
                    vcard.setServerUserName(returnEmptyStringIfNull(contact.getNickName()));
                }
            }

            // The nickname is replaced unless the incoming contact is live_contact and the vcard
            // already holds a non-empty nickname, so a stored nickname survives live updates.
            if (!returnEmptyStringIfNull(contact.getIsActiveType()).equals("live_contact")
                    || vcard.getNickName() == null || vcard.getNickName().isEmpty()) {
                vcard.setNickName(returnEmptyStringIfNull(contact.getNickName()));
            }

            // For chat rosters, a non-empty incoming type wins, and a null incoming type keeps a
            // non-null stored one. Otherwise, a null or empty stored type becomes unknown_contact.
            // Every remaining case, including all non-chat rosters, takes the incoming type passed
            // through returnEmptyStringIfNull.
            if (rosterObj.getRosterType().equals("chat") && (contact.getIsActiveType()) != null && !contact.getIsActiveType().isEmpty()) {
                rosterObj.setIsActiveType(contact.getIsActiveType());
            } else if (rosterObj.getRosterType().equals("chat") && (rosterObj.getIsActiveType()) != null && contact.getIsActiveType() == null) {
                rosterObj.setIsActiveType(rosterObj.getIsActiveType());
            } else if (rosterObj.getRosterType().equals("chat")
                    && ((rosterObj.getIsActiveType()) == null
                    || rosterObj.getIsActiveType().isEmpty())) {
                rosterObj.setIsActiveType("unknown_contact");
            } else {
                rosterObj.setIsActiveType(returnEmptyStringIfNull(contact.getIsActiveType()));
            }
            rosterObj.setSubscription(returnEmptyStringIfNull(contact.getSubscription()));
            vcard.setImage(returnEmptyStringIfNull(contact.getImage()));
            // The colour code is overwritten unless the contact is live_contact and the roster
            // already has a set code. Null, 0 and -1 count as unset, so a live contact stored with
            // 0 takes the incoming code.
            if (!returnEmptyStringIfNull(contact.getIsActiveType()).equals("live_contact")
                    || rosterObj.getColourCode() == null || rosterObj.getColourCode() == 0
                    || rosterObj.getColourCode() == -1) {
                rosterObj.setColourCode(contact.getColourCode());
            }
            // Admin block becomes true only for the string "1". Any other non-null string clears
            // it, and null keeps the stored value.
            if (contact.getIsAdminBlocked() != null) {
                rosterObj.setIsAdminBlocked(contact.getIsAdminBlocked().equals("1"));
            } else {
                rosterObj.setIsAdminBlocked(rosterObj.getIsAdminBlocked());
            }

            // For an unknown_contact other than the jid saved under "adminUser" in shared
            // preferences, the nickname is reset to FlyUtils.getIdFromJid of the vcard jid. This
            // overrides the nickname chosen above.
            if (returnEmptyStringIfNull(contact.getIsActiveType()).equals("unknown_contact")
                    && !SharedPreferenceManager.instance.getString("adminUser").equals(contact.getJid())) {
                vcard.setNickName(FlyUtils.getIdFromJid(vcard.getJid()));
            }

            // These vcard fields are overwritten from the contact on every merge, each value
            // passed through returnEmptyStringIfNull.
            vcard.setEmail(returnEmptyStringIfNull(contact.getEmail()));
            vcard.setGroupType(returnEmptyStringIfNull(contact.getGroupType()));

            vcard.setImagePrivacyFlag(returnEmptyStringIfNull(contact.getImagePrivacyFlag()));
            vcard.setStatusPrivacyFlag(returnEmptyStringIfNull(contact.getStatusPrivacyFlag()));
            vcard.setLastSeenPrivacyFlag(returnEmptyStringIfNull(contact.getLastSeenPrivacyFlag()));
            vcard.setMobileNumberPrivacyFlag(returnEmptyStringIfNull(contact.getMobileNumberPrivacyFlag()));
            vcard.setCreatedAt(returnEmptyStringIfNull(contact.getCreated_at()));
            vcard.setStatus(returnEmptyStringIfNull(contact.getStatus()));
            vcard.setMobileNo(returnEmptyStringIfNull(contact.getMobileNumber()));
            // Nothing is persisted unless the vcard ends with a non-empty nickname; otherwise the
            // changes above stay only on the in-memory objects. The roster is written before the
            // vcard.
            if (!returnEmptyStringIfNull(vcard.getNickName()).isEmpty()) {
                FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(rosterObj);
                FlyDatabase.getDaoSession().getVcardDao().insertOrReplace(vcard);
            }
        } else {
            // A new contact is stored only when it carries a non-empty nickname. The roster row
            // and the vcard row are written by two separate calls.
            if (!returnEmptyStringIfNull(contact.getNickName()).isEmpty()) {
                insertRoster(contact, type);
                FlyDatabaseManager.VCARD.insertVCard(contact, type);
            }
        }
    }

    /**
     * Insert the roster details, when the roster is new.
     *
     * @param contact Contact  Roster data.
     * @param type    String   chat type.
     */
    public void insertRoster(final Contact contact, final String type) {
        final Roster roster = new Roster();
        roster.setJid(contact.getJid());
        roster.setRosterType(type);
        // A chat roster arriving without a type starts as unknown_contact. Other types take the
        // incoming value through returnEmptyStringIfNull.
        if (type.equals("chat") && ((contact.getIsActiveType()) == null || contact.getIsActiveType().isEmpty())) {
            roster.setIsActiveType("unknown_contact");
        } else {
            roster.setIsActiveType(returnEmptyStringIfNull(contact.getIsActiveType()));
        }
        // A new roster starts unblocked, not blocked-me and unmuted. insertOrReplace overwrites
        // any row with the same primary key.
        roster.setIsBlock(false);
        roster.setIsBlockedMe(false);
        roster.setIsMute(false);
        roster.setSubscription(returnEmptyStringIfNull(contact.getSubscription()));
        roster.setColourCode(contact.getColourCode());
        roster.setSyncNeeded(contact.isSyncNeeded());
        // Admin block is set only when the contact carries exactly "1".
        roster.setIsAdminBlocked((contact.getIsAdminBlocked() != null) && contact.getIsAdminBlocked().equals("1"));
        FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(roster);
    }

    /**
     * Builds a roster from explicit values with no defaulting: activeStatus and subscription are
     * stored as given, the three flags start false, and sync-needed is not set.
     */
    public void insertRoster(String jid, String rosterType, String activeStatus, String subscription, int colourCode) {
        final Roster roster = new Roster();
        roster.setJid(jid);
        roster.setRosterType(rosterType);
        roster.setIsActiveType(activeStatus);
        roster.setIsBlock(false);
        roster.setIsBlockedMe(false);
        roster.setIsMute(false);
        roster.setSubscription(subscription);
        roster.setColourCode(colourCode);
        FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(roster);
    }

    public void insertRoster(Roster roster) {
        // Writes the single roster through the transactional varargs form of insertOrReplace.
        FlyDatabase.getDaoSession().getRosterDao().insertOrReplaceInTx(roster);
    }

    public void insertRosterList(List<Roster> roster) {
        // Writes the whole list in one transaction, replacing rows with matching keys.
        FlyDatabase.getDaoSession().getRosterDao().insertOrReplaceInTx(roster);
    }

    public synchronized boolean isMute(final String rosterID) {
        List<Roster> rosters = FlyDatabase.getDaoSession()
                .queryBuilder(Roster.class)
                .where(RosterDao.Properties.Jid.eq(rosterID)).list();
        // True only when a row for this jid exists and the first match is muted. An unknown jid
        // yields false.
        return !rosters.isEmpty() && rosters.get(0).getIsMute() ? rosters.get(0).getIsMute() : false;
    }

    public boolean isRosterAvailable(final String userJID) {
        // Follows getRoster, so a null or empty jid is never available.
        Roster rosterObj = getRoster(userJID);
        return rosterObj != null;
    }

    /**
     * This method will set the blocked me status of every contact to false.
     */
    public void resetBlockUserContactList() {
        // Clears IsBlockedMe on every row that has it set, in one raw UPDATE. The Boolean
        // arguments are bound as the integers 0 and 1, and Roster objects cached in the session
        // are not refreshed.
        String rosterQuery = UPDATE + "ROSTER" + SET + RosterDao.Properties.IsBlockedMe.columnName + "=?"
                + WHERE + RosterDao.Properties.IsBlockedMe.columnName + "=?";
        FlyDatabase.getDaoSession().getDatabase().execSQL(rosterQuery, new Object[]{Boolean.FALSE, Boolean.TRUE});
    }

    /**
     * This method will set the block status of every contact to false.
     */

    public void resetBlockedContactList() {
        String rosterQuery = UPDATE + "ROSTER" + SET + RosterDao.Properties.IsBlock.columnName + "==?"
                + WHERE + RosterDao.Properties.IsBlock.columnName + "==?";
        FlyDatabase.getDaoSession().getDatabase().execSQL(rosterQuery, new Object[]{0, 1});
    }

    public List<Roster> rosterListWithBlockedMe() {
        // Live chat rosters with IsBlockedMe set to 1, the opposite filter to
        // getRostersWithBlockedMe("chat").
        return FlyDatabase.getDaoSession().queryBuilder(Roster.class)
                .where(RosterDao.Properties.RosterType.eq("chat"))
                .where(RosterDao.Properties.IsBlockedMe.eq(1))
                .where(RosterDao.Properties.IsActiveType.eq("live_contact"))
                .list();
    }

    /**
     * Sets the admin-block flag on every row matching the jid, writing each row separately. No
     * match means no change.
     */
    public void updateAdminBlockedUsers(String userJid, boolean block) {
        final List<Roster> rosterList = FlyDatabase.getDaoSession()
                .queryBuilder(Roster.class)
                .where(RosterDao.Properties.Jid.eq(userJid)).list();
        for (Roster rosterElement : rosterList) {
            rosterElement.setIsAdminBlocked(block);
            FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(rosterElement);
        }
    }

    /**
     * Marks each roster whose jid is in userJidList as blocked. Jids without a roster are skipped,
     * the flag is only ever set here, and each row is written in its own call.
     */
    public void updateBlockedContactList(List<String> userJidList) {
        final List<Roster> rosterList = FlyDatabase.getDaoSession()
                .queryBuilder(Roster.class)
                .where(RosterDao.Properties.Jid.in(userJidList)).list();
        for (Roster rosterElement : rosterList) {
            rosterElement.setIsBlock(true);
            FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(rosterElement);
        }
    }

    /**
     * Sets the blocked-me flag on each roster whose jid is in userJidList, one write per row. Jids
     * without a roster are skipped.
     */
    public void updateBlockingUsersContactList(List<String> userJidList) {
        final List<Roster> rosterList = FlyDatabase.getDaoSession()
                .queryBuilder(Roster.class)
                .where(RosterDao.Properties.Jid.in(userJidList)).list();
        for (Roster rosterElement : rosterList) {
            rosterElement.setIsBlockedMe(true);
            FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(rosterElement);
        }
    }

    /**
     * Marks the roster deleted_contact. changeRosterToLocalContact and
     * changeRosterToUnknownContact leave such rows unchanged afterwards.
     */
    public void updateDeletedRoster(String jid) {
        Roster rosterElement = getRoster(jid);
        if (rosterElement != null) {
            rosterElement.setIsActiveType("deleted_contact");
            FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(rosterElement);
        }
    }

    /**
     * Only the jid of the passed roster is read. The draft is stored on the vcard of the first
     * stored roster with that jid.
     */
    public synchronized void updateUnsentMessage(Roster roster, String unsentMessage) {
        try {

            final List<Roster> rosters = FlyDatabase.getDaoSession()
                    .queryBuilder(Roster.class)
                    .where(RosterDao.Properties.Jid.eq(roster.getJid())).list();
            if (rosters != null && !rosters.isEmpty()) {
                final Roster rosterElement = rosters.get(0);
                final Vcard vcard = rosterElement.getVcard();
                vcard.setUnSentMessage(unsentMessage);
                FlyDatabase.getDaoSession().getVcardDao().insertOrReplace(vcard);
                FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(rosterElement);
            }
        } catch (Exception e) {
            // Any exception in the lookup or the writes is logged through LogMessage and not
            // rethrown, so the caller gets no failure signal.
            LogMessage.e(e);
        }
    }

    /**
     * Sets IsBlockedMe on an existing roster. Null, empty or unknown jids are ignored.
     */
    public void updateUserBlockedOrUnblockedMeStatus(String userJid, boolean isBlock) {
        final Roster roster = getRoster(userJid);
        if (roster != null) {
            roster.setIsBlockedMe(isBlock);
            FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(roster);
        }
    }

    /**
     * Saves the mute state and then announces it. When no row matches the jid, neither the write
     * nor the broadcast happens.
     */
    public void updateUserMuteOption(final String userJid, final Boolean muteStatus) {

        final List<Roster> rosterList = FlyDatabase.getDaoSession()
                .queryBuilder(Roster.class)
                .where(RosterDao.Properties.Jid.eq(userJid)).list();

        if (!rosterList.isEmpty()) {
            Roster roster = rosterList.get(0);
            roster.setIsMute(muteStatus);
            // Written through the generic DaoSession.insertOrReplace, which picks the DAO from the
            // entity's class.
            FlyDatabase.getDaoSession().insertOrReplace(roster);

            final Intent intent = new Intent("mute_update_callback");
            intent.putExtra("roster_jid", userJid);
            intent.putExtra("is_mute", muteStatus);

            // Sent with FlyDatabase's context through LocalBroadcastManager, so only receivers
            // registered in this app process get the roster_jid and is_mute extras.
            LocalBroadcastManager.getInstance(FlyDatabase.getContext()).sendBroadcast(intent);
        }
    }

    public void updateUserThatIBlockedOrUnblocked(String userJid, boolean isBlock) {
        // Sets IsBlock on an existing roster. Null, empty or unknown jids are ignored.
        final Roster roster = getRoster(userJid);
        if (roster != null) {
            roster.setIsBlock(isBlock);
            FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(roster);
        }
    }

    /**
     * Local_contact rosters of one type. Unlike the no-argument getLocalRosters, this does not
     * clear the session cache.
     */
    public List<Roster> getLocalRosters(final String chatType) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        return rosterQueryBuilder.where(RosterDao.Properties.RosterType.eq(chatType)).where(RosterDao.Properties.IsActiveType.eq("local_contact"))
                .list();
    }

    /**
     * Retrieves the roster data based on the chat type and contact type.
     *
     * @param chatType    chat type.
     * @param contactType contact type.
     * @return List of roster of particular chat type.
     */
    public List<Roster> getRosters(final String chatType, final String contactType) {
        final QueryBuilder<Roster> rosterQueryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
        List<Roster> rosterList = rosterQueryBuilder.where(RosterDao.Properties.RosterType.eq(chatType)).where(RosterDao.Properties.IsActiveType.eq(contactType))
                .list();
        // Same filter as getRequiredContacts with the arguments in chatType, contactType order.
        // The session cache is then cleared, as in getLocalRosters.
        FlyDatabase.getDaoSession().clear();
        return rosterList;
    }

    /**
     * Looks up each jid with getRoster, so the result has one entry per input jid in the same
     * order, with null where a jid is empty or has no roster. Repeated input jids give repeated
     * entries.
     */
    public List<Roster> getRosters(final List<String> userJidList) {
        List<Roster> rosterList = new ArrayList<>();
        for (String userJid : userJidList) {
            rosterList.add(getRoster(userJid));
        }
        return rosterList;
    }
}
