/*
 * Looks up vcard rows by jid and builds or refreshes them from a Contact. isVcardReady is layered
 * on findVcard. saveVcard reuses the first stored row for the jid or starts a new one, copies the
 * contact's fields with nulls turned into empty strings, and writes the result back with
 * insertOrReplace. RosterManager.updateContact calls saveVcard right after saveContact when it
 * adds a new contact.
 */
package app.roster;

import com.zalderio.flycommons.FlyUtils;
import com.zalderio.flycommons.Prefs;
import com.zalderio.flycommons.models.Contact;
import com.talvotra.dao.VcardDao;
import com.talvotra.model.Vcard;

import com.talvotra.FlyDatabase;
import com.talvotra.DaoSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * Reads and stores the vcards of contacts.
 */
public final class VcardManager {

    /**
     * Method to return the vcard based on jid.
     *
     * @param jid The jid to be fetched.
     * @return the vcard instance.
     */
    public static Vcard findVcard(String jid) {
        // Only null short-circuits to null; an empty jid is still queried, unlike
        // RosterManager.findRoster. When several rows match, the first one is returned.
        if (jid != null) {
            QueryBuilder stringQueryBuilder = FlyDatabase.getDaoSession()
                    .getVcardDao().queryBuilder();
            WhereCondition condition = VcardDao.Properties.Jid.eq(jid);
            stringQueryBuilder.where(condition);
            List<Vcard> vcards = stringQueryBuilder.list();
            if (!vcards.isEmpty()) {
                return vcards.get(0);
            }
        }
        return null;
    }

    public static void saveVcard(Contact contact) {
        String jid = contact.getJid();
        DaoSession session = FlyDatabase.getDaoSession();
        QueryBuilder queryBuilder = session.queryBuilder(Vcard.class);
        WhereCondition condition = VcardDao.Properties.Jid.eq(jid);
        queryBuilder.where(condition);
        List<Vcard> vcards = queryBuilder.list();
        Vcard vcard;

        // A stored vcard keeps its own jid and nickname. Only a new one takes its nickname from
        // the contact, falling back to the name when the nickname is empty: e.g. nickname null and
        // name "Bob" gives "Bob".
        if (FlyUtils.isListExist(vcards)) {
            vcard = vcards.get(0);
        } else {
            vcard = new Vcard();
            vcard.setJid(jid);
            String nickName = FlyUtils.returnEmptyStringIfNull(contact.getNickName());
            vcard.setNickName(nickName.isEmpty() ? FlyUtils.returnEmptyStringIfNull(contact.getName()) : nickName);
        }

        // An unknown contact that is not the admin user and needs no sync gets the id part of its
        // jid as nickname, even on a stored row. RosterManager.updateContact applies this rule
        // without checking the sync flag.
        if (FlyUtils.returnEmptyStringIfNull(contact.getIsActiveType()).equals("unknown_contact") && !contact.isSyncNeeded() &&
                !Prefs.getString("adminUser").equals(contact.getJid())) {
            vcard.setNickName(FlyUtils.getIdFromJid(jid));
        }

        vcard.setImage(FlyUtils.returnEmptyStringIfNull(contact.getImage()));

        // The name is preferred over the nickname for the server user name; when both are empty,
        // the current value stays.
        if (!FlyUtils.returnEmptyStringIfNull(contact.getName()).isEmpty()) {
            vcard.setServerUserName(contact.getName());
        } else if (!FlyUtils.returnEmptyStringIfNull(contact.getNickName()).isEmpty()) {
            vcard.setServerUserName(FlyUtils.returnEmptyStringIfNull(contact.getNickName()));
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

        session.getVcardDao().insertOrReplace(vcard);

    }

    /**
     * Ready means a row exists, its nickname is non-null and its status is not exactly the retry
     * text. An empty nickname or a null status still counts as ready.
     */
    public static boolean isVcardReady(String jid) {
        Vcard vcard = findVcard(jid);
        return vcard != null && vcard.getNickName() != null && !(vcard.getStatus() != null &&
                vcard.getStatus().equals("Couldn't create. Tap to retry."));
    }

}
