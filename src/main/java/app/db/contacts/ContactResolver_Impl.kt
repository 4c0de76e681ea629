/*
 * Looks up one contact row by its jid and copies its columns onto a new ZalderioContact.
 * findContact runs the query inside performBlocking, binds the jid, steps once and reads each
 * column by name. Two helpers turn SQL NULL into Kotlin null for text and boolean columns.
 */
package app.db.contacts

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.misarel.database.model.ZalderioContact
import kotlin.reflect.KClass

/**
 * The contacts table's [ContactResolver], as Room builds one for the `ZalderioContact` entity of
 * `MirrorFlyDatabase`: a contact is found by its jid.
 */
class ContactResolver_Impl(private val __db: RoomDatabase) : ContactResolver {

    override fun findContact(jid: String): ZalderioContact? {
        val _sql = "SELECT * FROM ZalderioContact WHERE jid = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, jid)
                // No matching row makes step() return false, so the lookup yields null; when
                // several rows match, only the first is read.
                if (!_stmt.step()) return@performBlocking null
                ZalderioContact().apply {
                    // Unlike the other columns, jid is read with no null check.
                    this.jid = _stmt.getText(getColumnIndexOrThrow(_stmt, "jid"))
                    name = _stmt.textOrNull("name")
                    image = _stmt.textOrNull("image")
                    mobileNumber = _stmt.textOrNull("mobileNumber")
                    status = _stmt.textOrNull("status")
                    email = _stmt.textOrNull("email")
                    isMuted = _stmt.booleanOrNull("isMuted")
                    isBlocked = _stmt.booleanOrNull("isBlocked")
                    isBlockedMe = _stmt.booleanOrNull("isBlockedMe")
                    isAdminBlocked = _stmt.booleanOrNull("isAdminBlocked")
                }
            } finally {
                // Closing in finally releases the statement even when a column lookup throws.
                _stmt.close()
            }
        }
    }

    companion object {
        /** The contacts table needs no type converters. */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    private fun SQLiteStatement.textOrNull(column: String): String? {
        // getColumnIndexOrThrow throws when the column is not in the result, so a renamed column
        // fails loudly.
        val index = getColumnIndexOrThrow(this, column)
        return if (isNull(index)) null else getText(index)
    }

    private fun SQLiteStatement.booleanOrNull(column: String): Boolean? {
        val index = getColumnIndexOrThrow(this, column)
        // Any nonzero integer counts as true: 1 gives true, 0 gives false, and NULL gives null.
        return if (isNull(index)) null else getLong(index) != 0L
    }
}
