package localization.dao

import androidx.room.RoomDatabase
import androidx.room.k_2
import my.beeline.hub.localization.data.db.model.LocalizationEntity
import app.di7.DispatchFunction
import app.sms.gms.ContactRepositoryFactory
import com.google.android.gms.internal.measurement.M2_2
import weldetec.services.WeldeTecCallbacks
import O4.c_2

class LocalizationDaoImpl(
    private val database: RoomDatabase
) : LocalizationDao {
    private val insertionAdapter: k_2<LocalizationEntity>

    class LocalizationInsertionAdapter :
        k_2<LocalizationEntity>() {
        override fun createQuery(): String {
            // OR ABORT makes a duplicate key fail the whole statement instead of replacing the
            // row.
            return "INSERT OR ABORT INTO `localization` (`key`,`value`) VALUES (?,?)"
        }

        override fun bind(
            statement: c_2,
            entity: LocalizationEntity
        ) {
            statement.P(1, entity.key)
            // A null value is bound as SQL NULL in the second column.
            if (entity.value == null) {
                statement.x(2)
            } else {
                statement.P(2, entity.value)
            }
        }
    }

    init {
        insertionAdapter = LocalizationInsertionAdapter()
    }

    override suspend fun deleteAll() {
        // The boolean pair passed here matches the one in insertAll, while getAll passes it
        // reversed.
        return M2_2.J(database, ContactRepositoryFactory(10),
            false, true)
    }

    override suspend fun replaceAll(values: ArrayList<LocalizationEntity>) {
        // Runs the default delete-then-insert inside one database call so both steps apply
        // together.
        return M2_2.I(database, {
            super@LocalizationDaoImpl.replaceAll(values)
        })
    }

    override suspend fun insertAll(localization: List<LocalizationEntity>) {
        return M2_2.J(database,
            WeldeTecCallbacks(this, 2, localization), false, true)
    }

    override suspend fun getAll(): List<LocalizationEntity> {
        // Reads pass the opposite boolean pair from the writes above.
        return M2_2.J(database,
            DispatchFunction(7), true, false)
    }
}
