package app.db.contacts;

import com.misarel.database.model.ZalderioContact;

/**
 * Looks up contacts by jid.
 */
public interface ContactResolver {

    /**
     * @param jid - interlocutor jid
     * @return the contact for the provided jid
     */
    ZalderioContact findContact(String jid);
}
