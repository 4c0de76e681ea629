/*
 * Implements the contact DAO on a Room database. findByJid runs FindContactByJid for the given jid
 * through performBlocking, so the caller waits for the query, and returns the result as a nullable
 * contact. The nested insert adapter pairs a ten-column INSERT OR REPLACE query with a bind step
 * that fills its placeholders from one contact. In that step, Boolean flags become 1 or 0 and null
 * fields become SQL NULL.
 */
package app.db.contacts

import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import app.ui.actions.FindContactByJid
import app.ui.settings.ButtonSettings
import com.misarel.database.model.ZalderioContact
import androidx.room.util.performBlocking

class ContactDaoImpl(val database: RoomDatabase) : ContactDao {

    init {
        // These instances are created but not kept.
        ContactInsertAdapter()
        ContactButtonSettings(11)
    }

    /**
     * The result is cast with as ZalderioContact?, so a null result comes back as null. A non-null
     * result of any other type throws ClassCastException.
     */
    override fun findByJid(jid: String): ZalderioContact? =
        performBlocking(database, true, false, FindContactByJid(2, jid)) as ZalderioContact?

    class ContactButtonSettings(value: Int) : ButtonSettings(value)

    /**
     * Because the query uses INSERT OR REPLACE, a row that clashes with an existing row on a
     * unique or primary key replaces that row instead of failing.
     */
    class ContactInsertAdapter : EntityInsertAdapter<ZalderioContact>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `ZalderioContact` (`jid`,`name`,`image`,`mobileNumber`,`status`,`email`,`isMuted`,`isBlocked`,`isBlockedMe`,`isAdminBlocked`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Binds one contact to the ten placeholders in the column order of the query, starting at
        // index 1. A null string column is bound as null via bindNull; bindText binds the text.
        override fun bind(statement: SQLiteStatement, entity: ZalderioContact) {
            // jid is bound with no null branch, unlike the other text columns.
            statement.bindText(1, entity.jid)
            if (entity.name == null) {
                statement.bindNull(2)
            } else {
                // The !! is needed because a null check on a property does not smart-cast it when
                // the property is mutable or declared in another module.
                statement.bindText(2, entity.name!!)
            }
            if (entity.image == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.image!!)
            }
            if (entity.mobileNumber == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.mobileNumber!!)
            }
            if (entity.status == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.status!!)
            }
            if (entity.email == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.email!!)
            }
            // Each nullable flag maps to 1 for true, 0 for false and null for null. For example,
            // isMuted = false binds 0 at index 7, and isMuted = null binds NULL there.
            val _tmp: Int?
            _tmp = entity.isMuted?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(7)
            } else {
                // bindLong takes a Long, so the 0 or 1 Int is widened before binding.
                statement.bindLong(7, _tmp.toLong())
            }
            val _tmp_1: Int?
            _tmp_1 = entity.isBlocked?.let { if (it) 1 else 0 }
            if (_tmp_1 == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmp_1.toLong())
            }
            val _tmp_2: Int?
            _tmp_2 = entity.isBlockedMe?.let { if (it) 1 else 0 }
            if (_tmp_2 == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmp_2.toLong())
            }
            val _tmp_3: Int?
            _tmp_3 = entity.isAdminBlocked?.let { if (it) 1 else 0 }
            if (_tmp_3 == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmp_3.toLong())
            }
        }
    }
}
