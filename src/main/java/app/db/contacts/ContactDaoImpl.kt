package app.db.contacts

import O4.c_2
import androidx.room.C_2
import androidx.room.k_2
import app.ui.actions.FindContactByJid
import app.ui.settings.ButtonSettings
import com.misarel.database.model.ZalderioContact
import com.google.android.gms.internal.measurement.M2_2

class ContactDaoImpl(val database: C_2) : ContactDao {

    init {
        // These instances are created but not kept.
        ContactInsertAdapter()
        ContactButtonSettings(11)
    }

    /**
     * Result is cast to a nullable contact, so a missing jid yields null.
     */
    override fun findByJid(jid: String): ZalderioContact? =
        M2_2.H(database, true, false, FindContactByJid(2, jid)) as ZalderioContact?

    class ContactButtonSettings(value: Int) : ButtonSettings(value)

    class ContactInsertAdapter : k_2<ZalderioContact>() {
        // INSERT OR REPLACE overwrites any row that conflicts on a unique key, so saving an
        // existing contact replaces every column.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `ZalderioContact` (`jid`,`name`,`image`,`mobileNumber`,`status`,`email`,`isMuted`,`isBlocked`,`isBlockedMe`,`isAdminBlocked`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Binds one contact to the ten placeholders in the column order of the query, starting at
        // index 1. A null string column is bound as null via x; P binds the text.
        override fun bind(statement: c_2, entity: ZalderioContact) {
            // jid is bound without a null check, unlike every other column.
            statement.P(1, entity.jid)
            if (entity.name == null) {
                statement.x(2)
            } else {
                statement.P(2, entity.name)
            }
            if (entity.image == null) {
                statement.x(3)
            } else {
                statement.P(3, entity.image)
            }
            if (entity.mobileNumber == null) {
                statement.x(4)
            } else {
                statement.P(4, entity.mobileNumber)
            }
            if (entity.status == null) {
                statement.x(5)
            } else {
                statement.P(5, entity.status)
            }
            if (entity.email == null) {
                statement.x(6)
            } else {
                statement.P(6, entity.email)
            }
            // Nullable booleans are stored as 1 or 0. Null stays null, so an unknown flag is not
            // turned into false. For example, true becomes 1L, false becomes 0L and null becomes
            // SQL null.
            val _tmp: Int?
            _tmp = entity.isMuted?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.x(7)
            } else {
                statement.u(7, _tmp.toLong())
            }
            val _tmp_1: Int?
            _tmp_1 = entity.isBlocked?.let { if (it) 1 else 0 }
            if (_tmp_1 == null) {
                statement.x(8)
            } else {
                statement.u(8, _tmp_1.toLong())
            }
            val _tmp_2: Int?
            _tmp_2 = entity.isBlockedMe?.let { if (it) 1 else 0 }
            if (_tmp_2 == null) {
                statement.x(9)
            } else {
                statement.u(9, _tmp_2.toLong())
            }
            val _tmp_3: Int?
            _tmp_3 = entity.isAdminBlocked?.let { if (it) 1 else 0 }
            if (_tmp_3 == null) {
                statement.x(10)
            } else {
                statement.u(10, _tmp_3.toLong())
            }
        }
    }
}
