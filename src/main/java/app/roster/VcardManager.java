package app.roster;

import com.zalderio.flycommons.g_2;
import com.zalderio.flycommons.k_2;
import com.zalderio.flycommons.models.Contact;
import com.talvotra.dao.VcardDao;
import com.talvotra.model.Vcard;

import com.talvotra.FlyDatabase;
import com.talvotra.DaoSession;
import query.QueryBuilder;
import query.WhereCondition;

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
        // Unlike findRoster, an empty jid still runs the query.
        if (jid != null) {
            QueryBuilder stringQueryBuilder = FlyDatabase.getDaoSession()
                    .vcardDao.queryBuilder();
            WhereCondition.PropertyCondition condition = VcardDao.Properties.Jid.eq(jid);
            stringQueryBuilder
                    .whereCollector.add(condition, new WhereCondition[0]);
            List<Vcard> vcards = stringQueryBuilder.list();
            if (!vcards.isEmpty()) {
                return vcards.get(0);
            }
        }
        return null;
    }

    /**
     * Updates the first vcard stored for the contact's jid, or creates one with the nickname,
     * falling back to the name.
     */
    public static void saveVcard(Contact contact) {
        String jid = contact.getJid();
        DaoSession session = FlyDatabase.getDaoSession();
        QueryBuilder queryBuilder = session.queryBuilder(Vcard.class);
        WhereCondition.PropertyCondition condition = VcardDao.Properties.Jid.eq(jid);
        queryBuilder.whereCollector.add(condition, new WhereCondition[0]);
        List<Vcard> vcards = queryBuilder.list();
        Vcard vcard;

        if (g_2.g(vcards)) {
            vcard = vcards.get(0);
        } else {
            vcard = new Vcard();
            vcard.setJid(jid);
            String nickName = g_2.h(contact.getNickName());
            vcard.setNickName(nickName.isEmpty() ? g_2.h(contact.getName()) : nickName);
        }

        // Contacts still waiting for sync keep their nickname even when unknown.
        if (g_2.h(contact.getIsActiveType()).equals("unknown_contact") && !contact.isSyncNeeded() &&
                !k_2.k.e("adminUser").equals(contact.getJid())) {
            vcard.setNickName(g_2.e(jid));
        }

        vcard.setImage(g_2.h(contact.getImage()));

        if (!g_2.h(contact.getName()).isEmpty()) {
            vcard.setServerUserName(contact.getName());
        } else if (!g_2.h(contact.getNickName()).isEmpty()) {
            vcard.setServerUserName(g_2.h(contact.getNickName()));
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

        session.vcardDao.insertOrReplace(vcard);

    }

    /**
     * A vcard whose status is this exact failure text counts as not ready, as does one without a
     * nickname.
     */
    public static boolean isVcardReady(String jid) {
        Vcard vcard = findVcard(jid);
        return vcard != null && vcard.getNickName() != null && !(vcard.getStatus() != null &&
                vcard.getStatus().equals("Couldn't create. Tap to retry."));
    }

}
