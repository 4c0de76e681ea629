/*
 * Reads and writes contact cards (Vcard rows) through the shared greenDAO session, keyed by jid.
 * getVcard is the common single-row lookup that getGroupOrUserName, isVcardAvailable and
 * updateDeletedVCard build on. insertVCard merges an incoming Contact into the stored row, or into
 * a new row, and then writes it with insertOrReplace. The group and search queries join Vcard rows
 * with GroupUser or Roster rows, and the group list also checks each member against the roster
 * manager.
 */
package com.talvotra.controllers;


import com.zalderio.flycommons.FlyUtils;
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
import java.util.HashSet;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class VcardDatabaseManager {

    public void deleteAllVcard() {
        FlyDatabase.getDaoSession().getVcardDao().deleteAll();
    }

    /**
     * Removes every row whose Jid equals the argument. The delete runs directly in the database,
     * and entity objects already cached by the session are not detached.
     */
    public void deleteVcard(String jidPrimary) {
        DeleteQuery<Vcard> delete_query = FlyDatabase.getDaoSession().getVcardDao().
                queryBuilder().where(VcardDao.Properties.Jid.eq(jidPrimary)).buildDelete();
        if(delete_query != null) {
            delete_query.executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Falls back to the jid itself only when no card exists. An existing card whose nickname is
     * null still yields null.
     */
    public String getGroupOrUserName(String jid) {
        Vcard vcard = getVcard(jid);
        return vcard != null ? vcard.getNickName() : jid;
    }

    /**
     * The join can return the same jid more than once, and rows come sorted by nickname, so the
     * set keeps only the first row per jid. Members without a roster entry are dropped. For
     * example, rows Ann(jid1), Bob(jid2, no roster), Ann(jid1) give [Ann].
     */
    public List<Vcard> getGroupUsersVcard(String groupId) {
        QueryBuilder<Vcard> queryBuilder = FlyDatabase.getDaoSession().getVcardDao().queryBuilder()
                .orderAsc(VcardDao.Properties.NickName);
        queryBuilder.join(VcardDao.Properties.Jid, GroupUser.class, GroupUserDao.Properties.UserJid)
                .where(GroupUserDao.Properties.Jid.eq(groupId));
        List<Vcard> list = queryBuilder.list();
        HashSet<String> set = new HashSet<>();
        ArrayList<Vcard> vcards = new ArrayList<>();
        for (Vcard vc : list) {
            if(!set.contains(vc.getJid())) {
                if(FlyDatabaseManager.ROSTER.getRoster(vc.getJid()) != null) {
                    vcards.add(vc);
                    set.add(vc.getJid());
                }
            }
        }
        return vcards;
    }

    /**
     * A null jid returns null without querying. If several rows share the jid, the first one the
     * query lists is returned.
     */
    public Vcard getVcard(String jid) {
        if(jid != null) {
            QueryBuilder<Vcard> sQuery = FlyDatabase.getDaoSession().getVcardDao().
                    queryBuilder().where(VcardDao.Properties.Jid.eq(jid));
            List<Vcard> vCardList = sQuery.list();
            if (!vCardList.isEmpty()) {
                return vCardList.get(0);
            }
        }
        return null;
    }

    /**
     * An existing row keeps its stored nickname. A new row takes the contact's nickname, or the
     * name when the nickname is null or empty: nick "" with name "Ann" gives "Ann".
     */
    public void insertVCard(Contact contact, String senderName) {
        String jid = contact.getJid();
        Vcard vcardLive;
        List<Vcard> vcardList = FlyDatabase.getDaoSession().queryBuilder(Vcard.class).
                where(VcardDao.Properties.Jid.eq(jid)).list();
        if(FlyUtils.isListExist(vcardList)) {
            vcardLive = vcardList.get(0);
        } else {
            vcardLive = new Vcard();
            vcardLive.setJid(jid);
            String username = FlyUtils.returnEmptyStringIfNull(contact.getNickName());
            String name = FlyUtils.returnEmptyStringIfNull(contact.getName());
            vcardLive.setNickName(username.isEmpty() ? name : username);
        }
        String isActiveType = FlyUtils.returnEmptyStringIfNull(contact.getIsActiveType());
        // This override also applies to existing rows. Any unknown_contact that needs no sync,
        // other than the admin user, shows the id taken from its jid instead of a nickname.
        if(isActiveType.equals("unknown_contact") && !contact.isSyncNeeded()) {
            if(!SharedPreferenceManager.instance.getString("adminUser").equals(contact.getJid())) {
                vcardLive.setNickName(FlyUtils.getIdFromJid(jid));
            }
        }
        vcardLive.setImage(FlyUtils.returnEmptyStringIfNull(contact.getImage()));
        // The server name prefers the contact's name, then its nickname. When both are empty, the
        // stored value is left unchanged.
        if(!FlyUtils.returnEmptyStringIfNull(contact.getName()).isEmpty()) {
            vcardLive.setServerUserName(contact.getName());
        } else if(!FlyUtils.returnEmptyStringIfNull(contact.getNickName()).isEmpty()) {
            vcardLive.setServerUserName(FlyUtils.returnEmptyStringIfNull(contact.getNickName()));
        }
        // These fields are always overwritten, and null values become empty strings rather than
        // keeping the old values.
        vcardLive.setEmail(FlyUtils.returnEmptyStringIfNull(contact.getEmail()));
        vcardLive.setGroupType(FlyUtils.returnEmptyStringIfNull(contact.getGroupType()));
        vcardLive.setImagePrivacyFlag(FlyUtils.returnEmptyStringIfNull(contact.getImagePrivacyFlag()));
        vcardLive.setStatusPrivacyFlag(FlyUtils.returnEmptyStringIfNull(contact.getStatusPrivacyFlag()));
        vcardLive.setLastSeenPrivacyFlag(FlyUtils.returnEmptyStringIfNull(contact.getLastSeenPrivacyFlag()));
        vcardLive.setMobileNumberPrivacyFlag(FlyUtils.returnEmptyStringIfNull(contact.getMobileNumberPrivacyFlag()));
        vcardLive.setCreatedAt(FlyUtils.returnEmptyStringIfNull(contact.getCreated_at()));
        vcardLive.setStatus(FlyUtils.returnEmptyStringIfNull(contact.getStatus()));
        vcardLive.setMobileNo(FlyUtils.returnEmptyStringIfNull(contact.getMobileNumber()));
        FlyDatabase.getDaoSession().getVcardDao().insertOrReplace(vcardLive);
    }

    public void insertVcardContact(Vcard vCard) {
        FlyDatabase.getDaoSession().getVcardDao().insertOrReplace(vCard);
    }

    /**
     * All cards are written in one transaction.
     */
    public void insertVcardList(List<Vcard> vCards) {
        FlyDatabase.getDaoSession().getVcardDao().insertOrReplaceInTx(vCards);
    }

    /**
     * True only when a card exists, has a nickname, and its status is not exactly the retry
     * message. A null status counts as available.
     */
    public boolean isVcardAvailable(String jid) {
        Vcard vcard = getVcard(jid);
        return vcard != null && vcard.getNickName() != null &&
                !(vcard.getStatus() != null && vcard.getStatus().equals("Couldn't create. Tap to retry."));
    }

    /**
     * Returns chat-type roster rows with live_contact status whose card nickname contains the
     * lowercased term, so "Ann" becomes the pattern "%ann%". Any % or _ typed into the term acts
     * as a wildcard.
     */
    public List<Roster> searchContact(String contactName) {
        QueryBuilder<Roster> chat_room_query = FlyDatabase.getDaoSession().queryBuilder(Roster.class).where(RosterDao.Properties.RosterType.eq("chat"));
        chat_room_query = chat_room_query.where(RosterDao.Properties.IsActiveType.eq("live_contact"));
        chat_room_query.join(RosterDao.Properties.Jid, Vcard.class, VcardDao.Properties.Jid).
                where(VcardDao.Properties.NickName.like("%" + contactName.toLowerCase() + "%"));
        return chat_room_query.list();
    }

    /**
     * Does nothing when no card exists. Otherwise it keeps the jid, nickname and privacy flags,
     * blanks the contact details, and marks the server name "Deleted User".
     */
    public void updateDeletedVCard(String jid) {
        Vcard vcardLive = getVcard(jid);
        if(vcardLive != null) {
            vcardLive.setServerUserName("Deleted User");
            vcardLive.setMobileNo("");
            vcardLive.setEmail("");
            vcardLive.setImage("");
            vcardLive.setStatus("");
            insertVcardContact(vcardLive);
        }
    }

}
