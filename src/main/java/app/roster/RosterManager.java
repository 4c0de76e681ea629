package app.roster;

import com.zalderio.flycommons.b_2;
import com.zalderio.flycommons.g_2;
import com.zalderio.flycommons.k_2;
import com.zalderio.flycommons.models.Contact;
import com.talvotra.dao.RosterDao;
import com.talvotra.model.Roster;
import com.talvotra.model.Vcard;

import com.talvotra.FlyDatabase;
import database.DaoSession;
import query.QueryBuilder;
import query.WhereCondition;

import java.util.List;

/**
 * Keeps each contact's roster row and its vcard row in the local database, matched by jid.
 */
public final class RosterManager {

    /**
     * Builds a fresh roster row, so block, blocked-me and mute always start false, and
     * insertOrReplace overwrites any stored row with the same key.
     */
    public static void saveContact(Contact contact, String rosterType) {
        Roster roster = new Roster();
        roster.setJid(contact.getJid());
        roster.setRosterType(rosterType);

        // Only "chat" rows with no active type given get "unknown_contact"; every other roster
        // type keeps whatever g_2.h returns for the contact's value.
        if (!rosterType.equals("chat") || (contact.getIsActiveType() != null && !contact.getIsActiveType().isEmpty())) {
            roster.setIsActiveType(g_2.h(contact.getIsActiveType()));
        } else {
            roster.setIsActiveType("unknown_contact");
        }
        roster.setIsBlock(false);
        roster.setIsBlockedMe(false);
        roster.setIsMute(false);
        roster.setSubscription(g_2.h(contact.getSubscription()));
        roster.setColourCode(contact.getColourCode());
        roster.setSyncNeeded(contact.isSyncNeeded());

        // Admin-blocked is true only for the exact string "1"; null or any other value stores
        // false.
        boolean isAdminBlocked = contact.getIsAdminBlocked() != null && contact.getIsAdminBlocked().equals("1");
        roster.setIsAdminBlocked(isAdminBlocked);

        FlyDatabase.getDaoSession().rosterDao.insertOrReplace(roster);
    }

    public static boolean rosterExists(String jid) {
        return findRoster(jid) != null;
    }

    /**
     * Returns null for a null or empty jid without querying; if several rows share a jid, only the
     * first listed is returned.
     */
    public static Roster findRoster(String jid) {
        if (jid != null && !jid.isEmpty()) {
            QueryBuilder queryBuilder = FlyDatabase.getDaoSession().queryBuilder(Roster.class);
            WhereCondition.PropertyCondition condition = RosterDao.Properties.Jid.eq(jid);
            queryBuilder.whereCollector.add(condition, new WhereCondition[0]);
            List<Roster> rosters = queryBuilder.list();
            if (!rosters.isEmpty()) {
                return rosters.get(0);
            }
        }
        return null;
    }

    /**
     * A null jid throws here, unlike findRoster, which returns null for it. Does nothing when no
     * row matches.
     */
    public static void clearSyncNeeded(String jid) {
        if (!jid.isEmpty()) {
            DaoSession session = FlyDatabase.getDaoSession();
            QueryBuilder queryBuilder = session.queryBuilder(Roster.class);
            WhereCondition.PropertyCondition condition = RosterDao.Properties.Jid.eq(jid);
            queryBuilder.whereCollector.add(condition, new WhereCondition[0]);
            List<Roster> rosters = queryBuilder.list();
            if (!rosters.isEmpty()) {
                Roster roster = rosters.get(0);
                roster.setSyncNeeded(false);
                session.rosterDao.insertOrReplace(roster);
            }
        }
    }

    /**
     * Synchronized on this instance only, so calls made through different instances or the static
     * methods are not serialized by it.
     */
    public final synchronized void updateContact(Contact contact, String simpleName) {
        if (rosterExists(contact.getJid())) {
            DaoSession session = FlyDatabase.getDaoSession();
            QueryBuilder queryBuilder = session.queryBuilder(Roster.class);
            WhereCondition.PropertyCondition condition = RosterDao.Properties.Jid.eq(contact.getJid());
            queryBuilder.whereCollector.add(condition, new WhereCondition[0]);
            // Safe to take index 0 only because rosterExists just found a row; a delete between
            // the two queries would throw here.
            Roster roster = (Roster) queryBuilder.list().get(0);
            Vcard vcard = roster.getVcard() != null ? roster.getVcard() : new Vcard();

            // A bare id gets "@" and the value of b_2.a() appended, so the vcard jid can differ
            // from the roster jid.
            if (contact.getJid().contains("@")) {
                vcard.setJid(contact.getJid());
            } else {
                vcard.setJid(contact.getJid() + "@" + b_2.a());
            }

            if (!g_2.h(contact.getName()).isEmpty()) {
                vcard.setServerUserName(contact.getName());
            } else if (!g_2.h(contact.getNickName()).isEmpty()) {
                vcard.setServerUserName(g_2.h(contact.getNickName()));
            }

            // For a live contact an existing nickname is kept; otherwise it is overwritten, even
            // with an empty value.
            if (!g_2.h(contact.getIsActiveType()).equals("live_contact") || vcard.getNickName() == null || vcard.getNickName().isEmpty()) {
                vcard.setNickName(g_2.h(contact.getNickName()));
            }

            // For "chat" rows a missing incoming active type keeps the stored one, and an empty
            // stored one becomes "unknown_contact"; other roster types always take the incoming
            // value.
            if (roster.getRosterType().equals("chat") && contact.getIsActiveType() != null && !contact.getIsActiveType().isEmpty()) {
                roster.setIsActiveType(contact.getIsActiveType());
            } else if (roster.getRosterType().equals("chat") && roster.getIsActiveType() != null && contact.getIsActiveType() == null) {
                roster.setIsActiveType(roster.getIsActiveType());
            } else if (roster.getRosterType().equals("chat") && (roster.getIsActiveType() == null || roster.getIsActiveType().isEmpty())) {
                roster.setIsActiveType("unknown_contact");
            } else {
                roster.setIsActiveType(g_2.h(contact.getIsActiveType()));
            }
            roster.setSubscription(g_2.h(contact.getSubscription()));
            vcard.setImage(g_2.h(contact.getImage()));
            // A live contact keeps its stored colour unless that colour is null, 0 or -1.
            if (!g_2.h(contact.getIsActiveType()).equals("live_contact") || roster.getColourCode() == null || roster.getColourCode() == 0 || roster.getColourCode() == -1) {
                roster.setColourCode(contact.getColourCode());
            }
            // A null admin-blocked flag leaves the stored value unchanged.
            if (contact.getIsAdminBlocked() != null) {
                roster.setIsAdminBlocked(contact.getIsAdminBlocked().equals("1"));
            } else {
                roster.setIsAdminBlocked(roster.getIsAdminBlocked());
            }
            // Unknown contacts other than the admin user get a nickname from g_2.e on the vcard
            // jid, replacing the one set above.
            if (g_2.h(contact.getIsActiveType()).equals("unknown_contact") && !k_2.k.e("adminUser").equals(contact.getJid())) {
                vcard.setNickName(g_2.e(vcard.getJid()));
            }
            vcard.setEmail(g_2.h(contact.getEmail()));
            vcard.setGroupType(g_2.h(contact.getGroupType()));
            vcard.setImagePrivacyFlag(g_2.h(contact.getImagePrivacyFlag()));
            vcard.setStatusPrivacyFlag(g_2.h(contact.getStatusPrivacyFlag()));
            vcard.setLastSeenPrivacyFlag(g_2.h(contact.getLastSeenPrivacyFlag()));
            vcard.setMobileNumberPrivacyFlag(g_2.h(contact.getMobileNumberPrivacyFlag()));
            vcard.setCreatedAt(g_2.h(contact.getCreated_at()));
            vcard.setStatus(g_2.h(contact.getStatus()));
            vcard.setMobileNo(g_2.h(contact.getMobileNumber()));
            // Neither row is written when the final nickname is empty, so all changes above are
            // dropped.
            if (!g_2.h(vcard.getNickName()).isEmpty()) {
                session.rosterDao.insertOrReplace(roster);
                session.vcardDao.insertOrReplace(vcard);
            }
        } else {
            // New contacts with no nickname are not stored at all.
            if (!g_2.h(contact.getNickName()).isEmpty()) {
                saveContact(contact, simpleName);
                VcardManager.saveVcard(contact);
            }
        }
    }
}
