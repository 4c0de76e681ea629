/*
 * Room-backed storage for localization key/value rows. A nested insert adapter supplies the insert
 * statement and binds each entity to it. Every DAO call runs through performSuspending with
 * read-only and transaction flags. replaceAll runs the interface's delete-then-insert default
 * inside a single transaction, so the clear and the refill commit or roll back together.
 */
package localization.dao

import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import my.beeline.hub.localization.data.db.model.LocalizationEntity
import app.di7.DispatchFunction
import app.sms.gms.ContactRepositoryFactory
import weldetec.services.WeldeTecCallbacks

class LocalizationDaoImpl(
    private val database: RoomDatabase
) : LocalizationDao {
    internal val insertionAdapter: EntityInsertAdapter<LocalizationEntity>

    class LocalizationInsertionAdapter :
        EntityInsertAdapter<LocalizationEntity>() {
        override fun createQuery(): String {
            // With OR ABORT, a row that breaks a table constraint aborts the statement and throws
            // instead of replacing the existing row.
            return "INSERT OR ABORT INTO `localization` (`key`,`value`) VALUES (?,?)"
        }

        override fun bind(
            statement: SQLiteStatement,
            entity: LocalizationEntity
        ) {
            statement.bindText(1, entity.key)
            // The key is always bound as text, while a null value is stored as SQL NULL.
            if (entity.value == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, entity.value)
            }
        }
    }

    init {
        insertionAdapter = LocalizationInsertionAdapter()
    }

    override suspend fun deleteAll() {
        return performSuspending(database, false, true, ContactRepositoryFactory(10)) as Unit
    }

    override suspend fun replaceAll(values: ArrayList<LocalizationEntity>) {
        return performInTransactionSuspending(database, {
            // This super call reaches the interface default, which calls this class's own
            // deleteAll and insertAll overrides inside the transaction.
            super@LocalizationDaoImpl.replaceAll(values)
        })
    }

    override suspend fun insertAll(localization: List<LocalizationEntity>) {
        return performSuspending(database, false, true, WeldeTecCallbacks(this, 2, localization)) as Unit
    }

    override suspend fun getAll(): List<LocalizationEntity> {
        return performSuspending(database, true, false, DispatchFunction(7)) as List<LocalizationEntity>
    }
}
