/*
 * Persists contacts into the roster table and their vcards through the greenDAO session that
 * FlyDatabase hands out. saveContact writes a fresh roster row. findRoster and rosterExists return
 * the first row whose jid matches. clearSyncNeeded rewrites that row with its sync flag off.
 * updateContact merges an incoming Contact into an existing row and its vcard; when no row exists,
 * it instead creates both through saveContact and then VcardManager.saveVcard. Null contact fields
 * are mostly turned into empty strings by FlyUtils, and rows of type "chat" get their own
 * active-type rules.
 */
package app.roster;

import com.zalderio.flycommons.FlyUtils;
import com.zalderio.flycommons.JidUtils;
import com.zalderio.flycommons.Prefs;
import com.zalderio.flycommons.models.Contact;
import com.talvotra.dao.RosterDao;
import com.talvotra.model.Roster;
import com.talvotra.model.Vcard;

import com.talvotra.FlyDatabase;
import com.talvotra.DaoSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public final class RosterManager {

    /**
     * rosterType must not be null because equals is called on it. Each call builds a new Roster
     * and writes it with insertOrReplace, so a stored row with the same key is overwritten and its
     * block and mute flags go back to false.
     */
    public static void saveContact(Contact contact, String rosterType) {
        Roster roster = new Roster();
        roster.setJid(contact.getJid());
        roster.setRosterType(rosterType);

        // Only "chat" rows with no active type given get "unknown_contact"; every other roster
        // type keeps the contact's value, empty when null.
        if (!rosterType.equals("chat") || (contact.getIsActiveType() != null && !contact.getIsActiveType().isEmpty())) {
            roster.setIsActiveType(FlyUtils.returnEmptyStringIfNull(contact.getIsActiveType()));
        } else {
            roster.setIsActiveType("unknown_contact");
        }
        roster.setIsBlock(false);
        roster.setIsBlockedMe(false);
        roster.setIsMute(false);
        roster.setSubscription(FlyUtils.returnEmptyStringIfNull(contact.getSubscription()));
        roster.setColourCode(contact.getColourCode());
        roster.setSyncNeeded(contact.isSyncNeeded());

        // Only the exact string "1" marks the row admin-blocked; null, "0" or any other text gives
        // false.
        boolean isAdminBlocked = contact.getIsAdminBlocked() != null && contact.getIsAdminBlocked().equals("1");
        roster.setIsAdminBlocked(isAdminBlocked);

        FlyDatabase.getDaoSession().getRosterDao().insertOrReplace(roster);
    }

    public static boolean rosterExists(String jid) {
        return findRoster(jid) != null;
    }

    /**
     * A null or empty jid returns null without running a query; when several rows share the jid,
     * the first one listed wins.
     */
    public static Roster findRoster(String jid) {
        if (jid != null && !jid.isEmpty()) {
            QueryBuilder queryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
            WhereCondition condition = RosterDao.Properties.Jid.eq(jid);
            queryBuilder.where(condition);
            List<Roster> rosters = queryBuilder.list();
            if (!rosters.isEmpty()) {
                return rosters.get(0);
            }
        }
        return null;
    }

    /**
     * jid must not be null, since isEmpty is called on it; an empty jid or one with no stored row
     * does nothing.
     */
    public static void clearSyncNeeded(String jid) {
        if (!jid.isEmpty()) {
            DaoSession session = FlyDatabase.getDaoSession();
            QueryBuilder queryBuilder = session.queryBuilder(Roster.class);
            WhereCondition condition = RosterDao.Properties.Jid.eq(jid);
            queryBuilder.where(condition);
            List<Roster> rosters = queryBuilder.list();
            if (!rosters.isEmpty()) {
                Roster roster = rosters.get(0);
                roster.setSyncNeeded(false);
                session.getRosterDao().insertOrReplace(roster);
            }
        }
    }

    /**
     * synchronized locks only this instance, so it serialises calls made on the same RosterManager
     * object but not the static methods it uses. The jid is looked up twice, once in rosterExists
     * and again below, and get(0) relies on the first lookup having found a row.
     */
    public final synchronized void updateContact(Contact contact, String simpleName) {
        if (rosterExists(contact.getJid())) {
            DaoSession session = FlyDatabase.getDaoSession();
            QueryBuilder queryBuilder = session.queryBuilder(Roster.class);
            WhereCondition condition = RosterDao.Properties.Jid.eq(contact.getJid());
            queryBuilder.where(condition);
            Roster roster = (Roster) queryBuilder.list().get(0);
            // The roster's linked vcard is reused when present; otherwise a blank one is filled
            // from the contact.
            Vcard vcard = roster.getVcard() != null ? roster.getVcard() : new Vcard();

            // A bare id gets "@" and the value of JidUtils.getXmppDomain() appended, so the vcard jid can differ
            // from the roster jid.
            if (contact.getJid().contains("@")) {
                vcard.setJid(contact.getJid());
            } else {
                vcard.setJid(contact.getJid() + "@" + JidUtils.getXmppDomain());
            }

            // The contact's name wins over its nickname; when both are empty, the stored server
            // user name is left as it was.
            if (!FlyUtils.returnEmptyStringIfNull(contact.getName()).isEmpty()) {
                vcard.setServerUserName(contact.getName());
            } else if (!FlyUtils.returnEmptyStringIfNull(contact.getNickName()).isEmpty()) {
                vcard.setServerUserName(FlyUtils.returnEmptyStringIfNull(contact.getNickName()));
            }

            // The nickname is kept only for a live_contact whose vcard already has a non-empty
            // one; e.g. stored "Ann" with incoming "A" stays "Ann", while any other active type
            // takes "A".
            if (!FlyUtils.returnEmptyStringIfNull(contact.getIsActiveType()).equals("live_contact") || vcard.getNickName() == null || vcard.getNickName().isEmpty()) {
                vcard.setNickName(FlyUtils.returnEmptyStringIfNull(contact.getNickName()));
            }

            // Example for a chat row storing "live_contact": incoming null keeps it through the
            // second branch, but incoming "" skips the first three branches and the final branch
            // stores "". A chat row storing null with incoming null or "" becomes
            // "unknown_contact".
            if (roster.getRosterType().equals("chat") && contact.getIsActiveType() != null && !contact.getIsActiveType().isEmpty()) {
                roster.setIsActiveType(contact.getIsActiveType());
            } else if (roster.getRosterType().equals("chat") && roster.getIsActiveType() != null && contact.getIsActiveType() == null) {
                roster.setIsActiveType(roster.getIsActiveType());
            } else if (roster.getRosterType().equals("chat") && (roster.getIsActiveType() == null || roster.getIsActiveType().isEmpty())) {
                roster.setIsActiveType("unknown_contact");
            } else {
                roster.setIsActiveType(FlyUtils.returnEmptyStringIfNull(contact.getIsActiveType()));
            }
            roster.setSubscription(FlyUtils.returnEmptyStringIfNull(contact.getSubscription()));
            vcard.setImage(FlyUtils.returnEmptyStringIfNull(contact.getImage()));
            // A live_contact keeps its colour unless the stored code is null, 0 or -1, which count
            // as unset.
            if (!FlyUtils.returnEmptyStringIfNull(contact.getIsActiveType()).equals("live_contact") || roster.getColourCode() == null || roster.getColourCode() == 0 || roster.getColourCode() == -1) {
                roster.setColourCode(contact.getColourCode());
            }
            // A null admin-blocked value leaves the stored flag as it was, unlike saveContact,
            // which writes false.
            if (contact.getIsAdminBlocked() != null) {
                roster.setIsAdminBlocked(contact.getIsAdminBlocked().equals("1"));
            } else {
                roster.setIsAdminBlocked(roster.getIsAdminBlocked());
            }
            // Unknown contacts other than the admin user get a nickname from the id part of the vcard
            // jid, replacing the one set above.
            if (FlyUtils.returnEmptyStringIfNull(contact.getIsActiveType()).equals("unknown_contact") && !Prefs.getString("adminUser").equals(contact.getJid())) {
                // The vcard jid used here already has the domain appended, so the id is taken from
                // that full form.
                vcard.setNickName(FlyUtils.getIdFromJid(vcard.getJid()));
            }
            vcard.setEmail(FlyUtils.returnEmptyStringIfNull(contact.getEmail()));
            vcard.setGroupType(FlyUtils.returnEmptyStringIfNull(contact.getGroupType()));
            vcard.setImagePrivacyFlag(FlyUtils.returnEmptyStringIfNull(contact.getImagePrivacyFlag()));
            vcard.setStatusPrivacyFlag(FlyUtils.returnEmptyStringIfNull(contact.getStatusPrivacyFlag()));
            vcard.setLastSeenPrivacyFlag(FlyUtils.returnEmptyStringIfNull(contact.getLastSeenPrivacyFlag()));
            vcard.setMobileNumberPrivacyFlag(FlyUtils.returnEmptyStringIfNull(contact.getMobileNumberPrivacyFlag()));
            vcard.setCreatedAt(FlyUtils.returnEmptyStringIfNull(contact.getCreated_at()));
            vcard.setStatus(FlyUtils.returnEmptyStringIfNull(contact.getStatus()));
            vcard.setMobileNo(FlyUtils.returnEmptyStringIfNull(contact.getMobileNumber()));
            // Nothing is written unless the vcard ends up with a non-empty nickname; in that case
            // the roster row and the vcard are both saved.
            if (!FlyUtils.returnEmptyStringIfNull(vcard.getNickName()).isEmpty()) {
                session.getRosterDao().insertOrReplace(roster);
                session.getVcardDao().insertOrReplace(vcard);
            }
        } else {
            // A contact with no stored row is created only when it has a nickname, with simpleName
            // used as the roster type; saveVcard then keys its vcard by the bare contact jid,
            // without appending a domain.
            if (!FlyUtils.returnEmptyStringIfNull(contact.getNickName()).isEmpty()) {
                saveContact(contact, simpleName);
                VcardManager.saveVcard(contact);
            }
        }
    }
}
