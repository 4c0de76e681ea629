/*
 * Stores and loads identity-document records in the id_data table through Room, with blocking,
 * RxJava 3 and coroutine entry points over the same SQL. All writes go through one insert adapter.
 * Its bind step fills the nineteen placeholders of an INSERT OR REPLACE in the column order of its
 * query, turning null properties into SQL NULL. Both lookups by purpose run the same SELECT, find
 * each column's position by name and map the first row into an IdData; they differ only in how an
 * empty result reaches the caller. Each statement is prepared per call and closed in a finally
 * block, and the RoomDatabase is the only shared state.
 */
package my.beeline.selfservice.data

import io.reactivex.rxjava3.core.Single
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom.Companion.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

internal class IdDataDao_Impl(
    __db: RoomDatabase,
) : IdDataDao {
    /**
     * Database that every query and write is routed through; it is set once in init and never
     * replaced.
     */
    private val __db: RoomDatabase

    /**
     * Reusable writer for IdData rows, built once so that each insert only binds values to the
     * prepared statement.
     */
    private val __insertAdapterOfIdData: EntityInsertAdapter<IdData>
    init {
        this.__db = __db
        // INSERT OR REPLACE makes a write that clashes on an existing key or unique constraint
        // delete the old row and store the new one instead of failing, so repeated inserts act as
        // updates.
        this.__insertAdapterOfIdData = object : EntityInsertAdapter<IdData>() {
            public override fun createQuery(): String = "INSERT OR REPLACE INTO `id_data` (`purpose`,`docType`,`docTypeValue`,`gender`,`firstName`,`lastName`,`middleName`,`birthDate`,`iin`,`issuer`,`issueDate`,`expirationDate`,`docNumber`,`originalImage`,`originalImageFront`,`originalImageBack`,`facePicture`,`countryCode`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Placeholders are 1-based and must follow the column list of createQuery exactly, so
            // adding or reordering a column means changing the query and every index below
            // together. For example, an entity with gender null and firstName "A" binds NULL at 4
            // and "A" at 5.
            public override fun bind(statement: SQLiteStatement, entity: IdData) {
                // purpose is non-null in IdData, so it is bound without a null check.
                statement.bindText(1, entity.purpose)
                // docType is an Int widened to Long for SQLite's 64-bit integer binding; both read
                // paths narrow it back with toInt().
                statement.bindLong(2, entity.docType.toLong())
                val _tmpDocTypeValue: String? = entity.docTypeValue
                // Each nullable text field takes this same branch: a null property binds SQL NULL
                // rather than an empty string, and the reads turn NULL back into null.
                if (_tmpDocTypeValue == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpDocTypeValue)
                }
                val _tmpGender: String? = entity.gender
                if (_tmpGender == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpGender)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpLastName)
                }
                val _tmpMiddleName: String? = entity.middleName
                if (_tmpMiddleName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpMiddleName)
                }
                val _tmpBirthDate: String? = entity.birthDate
                if (_tmpBirthDate == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpBirthDate)
                }
                val _tmpIin: String? = entity.iin
                if (_tmpIin == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpIin)
                }
                val _tmpIssuer: String? = entity.issuer
                if (_tmpIssuer == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpIssuer)
                }
                val _tmpIssueDate: String? = entity.issueDate
                if (_tmpIssueDate == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpIssueDate)
                }
                val _tmpExpirationDate: String? = entity.expirationDate
                if (_tmpExpirationDate == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpExpirationDate)
                }
                val _tmpDocNumber: String? = entity.docNumber
                if (_tmpDocNumber == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpDocNumber)
                }
                val _tmpOriginalImage: String? = entity.originalImage
                if (_tmpOriginalImage == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpOriginalImage)
                }
                val _tmpOriginalImageFront: String? = entity.originalImageFront
                if (_tmpOriginalImageFront == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpOriginalImageFront)
                }
                val _tmpOriginalImageBack: String? = entity.originalImageBack
                if (_tmpOriginalImageBack == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpOriginalImageBack)
                }
                val _tmpFacePicture: String? = entity.facePicture
                if (_tmpFacePicture == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpFacePicture)
                }
                val _tmpCountryCode: String? = entity.countryCode
                if (_tmpCountryCode == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpCountryCode)
                }
                // type is the last placeholder, 19, matching the column that MIGRATION_15_16 adds
                // to id_data.
                val _tmpType: String? = entity.type
                if (_tmpType == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpType)
                }
            }
        }
    }

    /**
     * Removes every row of id_data in one statement and blocks the calling thread until it is
     * done.
     */
    public override fun deleteAll() {
        val _sql: String = "DELETE FROM id_data"
        // The arguments ask for a writable connection inside a transaction, so the delete is
        // committed as a unit.
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step runs the DELETE; it yields no rows, so the result is ignored.
                _stmt.step()
            } finally {
                // Closing in finally releases the statement even when step throws.
                _stmt.close()
            }
        }
    }

    /**
     * Wraps the lookup in an RxJava 3 Single that runs on subscription. When no row has this
     * purpose, the block yields null and Room's createSingle signals an EmptyResultSetException
     * error instead of a value.
     */
    public override fun getByPurpose(purpose: String): Single<IdData> {
        val _sql: String = "SELECT * FROM id_data WHERE purpose=?"
        // Read-only and without a transaction, since only one SELECT runs.
        return createSingle(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, purpose)
                // Positions are looked up by column name because SELECT * gives no fixed order; a
                // missing column throws here before any row is read.
                val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "purpose")
                val _cursorIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
                val _cursorIndexOfDocTypeValue: Int = getColumnIndexOrThrow(_stmt, "docTypeValue")
                val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
                val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _cursorIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middleName")
                val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
                val _cursorIndexOfIin: Int = getColumnIndexOrThrow(_stmt, "iin")
                val _cursorIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
                val _cursorIndexOfIssueDate: Int = getColumnIndexOrThrow(_stmt, "issueDate")
                val _cursorIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
                val _cursorIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
                val _cursorIndexOfOriginalImage: Int = getColumnIndexOrThrow(_stmt, "originalImage")
                val _cursorIndexOfOriginalImageFront: Int = getColumnIndexOrThrow(_stmt, "originalImageFront")
                val _cursorIndexOfOriginalImageBack: Int = getColumnIndexOrThrow(_stmt, "originalImageBack")
                val _cursorIndexOfFacePicture: Int = getColumnIndexOrThrow(_stmt, "facePicture")
                val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _result: IdData?
                if (_stmt.step()) {
                    // purpose is read without an isNull check because the entity field is
                    // non-null.
                    val _tmpPurpose: String = _stmt.getText(_cursorIndexOfPurpose)
                    // Narrows the stored 64-bit value back to Int; values written by bind came
                    // from an Int, so they fit.
                    val _tmpDocType: Int = _stmt.getLong(_cursorIndexOfDocType).toInt()
                    // Each nullable column is checked with isNull first so that SQL NULL becomes
                    // Kotlin null rather than text.
                    val _tmpDocTypeValue: String? = if (_stmt.isNull(_cursorIndexOfDocTypeValue)) null else _stmt.getText(_cursorIndexOfDocTypeValue)
                    val _tmpGender: String? = if (_stmt.isNull(_cursorIndexOfGender)) null else _stmt.getText(_cursorIndexOfGender)
                    val _tmpFirstName: String? = if (_stmt.isNull(_cursorIndexOfFirstName)) null else _stmt.getText(_cursorIndexOfFirstName)
                    val _tmpLastName: String? = if (_stmt.isNull(_cursorIndexOfLastName)) null else _stmt.getText(_cursorIndexOfLastName)
                    val _tmpMiddleName: String? = if (_stmt.isNull(_cursorIndexOfMiddleName)) null else _stmt.getText(_cursorIndexOfMiddleName)
                    val _tmpBirthDate: String? = if (_stmt.isNull(_cursorIndexOfBirthDate)) null else _stmt.getText(_cursorIndexOfBirthDate)
                    val _tmpIin: String? = if (_stmt.isNull(_cursorIndexOfIin)) null else _stmt.getText(_cursorIndexOfIin)
                    val _tmpIssuer: String? = if (_stmt.isNull(_cursorIndexOfIssuer)) null else _stmt.getText(_cursorIndexOfIssuer)
                    val _tmpIssueDate: String? = if (_stmt.isNull(_cursorIndexOfIssueDate)) null else _stmt.getText(_cursorIndexOfIssueDate)
                    val _tmpExpirationDate: String? = if (_stmt.isNull(_cursorIndexOfExpirationDate)) null else _stmt.getText(_cursorIndexOfExpirationDate)
                    val _tmpDocNumber: String? = if (_stmt.isNull(_cursorIndexOfDocNumber)) null else _stmt.getText(_cursorIndexOfDocNumber)
                    val _tmpOriginalImage: String? = if (_stmt.isNull(_cursorIndexOfOriginalImage)) null else _stmt.getText(_cursorIndexOfOriginalImage)
                    val _tmpOriginalImageFront: String? = if (_stmt.isNull(_cursorIndexOfOriginalImageFront)) null else _stmt.getText(_cursorIndexOfOriginalImageFront)
                    val _tmpOriginalImageBack: String? = if (_stmt.isNull(_cursorIndexOfOriginalImageBack)) null else _stmt.getText(_cursorIndexOfOriginalImageBack)
                    val _tmpFacePicture: String? = if (_stmt.isNull(_cursorIndexOfFacePicture)) null else _stmt.getText(_cursorIndexOfFacePicture)
                    val _tmpCountryCode: String? = if (_stmt.isNull(_cursorIndexOfCountryCode)) null else _stmt.getText(_cursorIndexOfCountryCode)
                    val _tmpType: String? = if (_stmt.isNull(_cursorIndexOfType)) null else _stmt.getText(_cursorIndexOfType)
                    _result = IdData(_tmpPurpose, _tmpDocType, _tmpDocTypeValue, _tmpGender, _tmpFirstName, _tmpLastName, _tmpMiddleName, _tmpBirthDate, _tmpIin, _tmpIssuer, _tmpIssueDate, _tmpExpirationDate, _tmpDocNumber, _tmpOriginalImage, _tmpOriginalImageFront, _tmpOriginalImageBack, _tmpFacePicture, _tmpCountryCode, _tmpType)
                } else {
                    _result = null
                }
                // The last expression of the block is the value handed to the Single, null
                // included.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Suspending variant of getByPurpose; null when no row matches.
     */
    override suspend fun getByPurposeV2(purpose: String): IdData? {
        val _sql: String = "SELECT * FROM id_data WHERE purpose=?"
        // Runs on Room's suspending path with the same read-only, non-transaction settings as the
        // Single variant.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, purpose)
                val _cursorIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "purpose")
                val _cursorIndexOfDocType: Int = getColumnIndexOrThrow(_stmt, "docType")
                val _cursorIndexOfDocTypeValue: Int = getColumnIndexOrThrow(_stmt, "docTypeValue")
                val _cursorIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
                val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _cursorIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middleName")
                val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
                val _cursorIndexOfIin: Int = getColumnIndexOrThrow(_stmt, "iin")
                val _cursorIndexOfIssuer: Int = getColumnIndexOrThrow(_stmt, "issuer")
                val _cursorIndexOfIssueDate: Int = getColumnIndexOrThrow(_stmt, "issueDate")
                val _cursorIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
                val _cursorIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
                val _cursorIndexOfOriginalImage: Int = getColumnIndexOrThrow(_stmt, "originalImage")
                val _cursorIndexOfOriginalImageFront: Int = getColumnIndexOrThrow(_stmt, "originalImageFront")
                val _cursorIndexOfOriginalImageBack: Int = getColumnIndexOrThrow(_stmt, "originalImageBack")
                val _cursorIndexOfFacePicture: Int = getColumnIndexOrThrow(_stmt, "facePicture")
                val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
                val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                // Returning early skips all column reads when the purpose has no row.
                if (!_stmt.step()) {
                    return@performSuspending null
                }
                val _tmpPurpose: String = _stmt.getText(_cursorIndexOfPurpose)
                val _tmpDocType: Int = _stmt.getLong(_cursorIndexOfDocType).toInt()
                val _tmpDocTypeValue: String? = if (_stmt.isNull(_cursorIndexOfDocTypeValue)) null else _stmt.getText(_cursorIndexOfDocTypeValue)
                val _tmpGender: String? = if (_stmt.isNull(_cursorIndexOfGender)) null else _stmt.getText(_cursorIndexOfGender)
                val _tmpFirstName: String? = if (_stmt.isNull(_cursorIndexOfFirstName)) null else _stmt.getText(_cursorIndexOfFirstName)
                val _tmpLastName: String? = if (_stmt.isNull(_cursorIndexOfLastName)) null else _stmt.getText(_cursorIndexOfLastName)
                val _tmpMiddleName: String? = if (_stmt.isNull(_cursorIndexOfMiddleName)) null else _stmt.getText(_cursorIndexOfMiddleName)
                val _tmpBirthDate: String? = if (_stmt.isNull(_cursorIndexOfBirthDate)) null else _stmt.getText(_cursorIndexOfBirthDate)
                val _tmpIin: String? = if (_stmt.isNull(_cursorIndexOfIin)) null else _stmt.getText(_cursorIndexOfIin)
                val _tmpIssuer: String? = if (_stmt.isNull(_cursorIndexOfIssuer)) null else _stmt.getText(_cursorIndexOfIssuer)
                val _tmpIssueDate: String? = if (_stmt.isNull(_cursorIndexOfIssueDate)) null else _stmt.getText(_cursorIndexOfIssueDate)
                val _tmpExpirationDate: String? = if (_stmt.isNull(_cursorIndexOfExpirationDate)) null else _stmt.getText(_cursorIndexOfExpirationDate)
                val _tmpDocNumber: String? = if (_stmt.isNull(_cursorIndexOfDocNumber)) null else _stmt.getText(_cursorIndexOfDocNumber)
                val _tmpOriginalImage: String? = if (_stmt.isNull(_cursorIndexOfOriginalImage)) null else _stmt.getText(_cursorIndexOfOriginalImage)
                val _tmpOriginalImageFront: String? = if (_stmt.isNull(_cursorIndexOfOriginalImageFront)) null else _stmt.getText(_cursorIndexOfOriginalImageFront)
                val _tmpOriginalImageBack: String? = if (_stmt.isNull(_cursorIndexOfOriginalImageBack)) null else _stmt.getText(_cursorIndexOfOriginalImageBack)
                val _tmpFacePicture: String? = if (_stmt.isNull(_cursorIndexOfFacePicture)) null else _stmt.getText(_cursorIndexOfFacePicture)
                val _tmpCountryCode: String? = if (_stmt.isNull(_cursorIndexOfCountryCode)) null else _stmt.getText(_cursorIndexOfCountryCode)
                val _tmpType: String? = if (_stmt.isNull(_cursorIndexOfType)) null else _stmt.getText(_cursorIndexOfType)
                // Constructor arguments follow the same order as the insert column list.
                IdData(_tmpPurpose, _tmpDocType, _tmpDocTypeValue, _tmpGender, _tmpFirstName, _tmpLastName, _tmpMiddleName, _tmpBirthDate, _tmpIin, _tmpIssuer, _tmpIssueDate, _tmpExpirationDate, _tmpDocNumber, _tmpOriginalImage, _tmpOriginalImageFront, _tmpOriginalImageBack, _tmpFacePicture, _tmpCountryCode, _tmpType)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocks the caller until the row is written through the shared adapter inside a writable
     * transaction.
     */
    public override fun insert(o: IdData) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfIdData.insert(_connection, o)
        }
    }

    /**
     * Suspending counterpart of insert, with the same transaction settings and the same
     * replace-on-conflict behaviour.
     */
    override suspend fun insertV2(o: IdData) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfIdData.insert(_connection, o)
        }
    }

    public companion object {
        /**
         * No type converters are needed because every column maps directly to text or an integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
