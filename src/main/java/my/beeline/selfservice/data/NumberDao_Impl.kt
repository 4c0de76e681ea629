/*
 * Implements the NumberDao operations on a RoomDatabase by preparing SQL statements against the
 * `number` table and mapping rows to and from NumberToBuy. Each method hands a block to
 * RxRoom.createSingle, performSuspending or performBlocking, which supplies a connection. The
 * block prepares its statement, binds arguments, steps it and closes it in a finally. Reads ask
 * for a read-only connection without a transaction, while every write asks for a writable one
 * inside a transaction. Whole-record writes share one insert adapter built in init; single-column
 * updates each issue their own UPDATE keyed by id.
 */
package my.beeline.selfservice.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

class NumberDao_Impl(
  __db: RoomDatabase
) : NumberDao {
  /**
   * Database that every query runs through; it is set once in init from the constructor parameter
   * of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT logic shared by insert and insertV2, so both write identical column bindings.
   */
  private val __insertAdapterOfNumberToBuy: EntityInsertAdapter<NumberToBuy>

  /**
   * Runs once per instance, so the adapter exists before insert or insertV2 can be called.
   */
  init {
    this.__db = __db
    __insertAdapterOfNumberToBuy = object : EntityInsertAdapter<NumberToBuy>() {
      // INSERT OR REPLACE means a record that clashes with a stored row on a unique column
      // replaces that row instead of failing.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `number` (`id`,`msisdn`,`priceplanId`,`price`,`numberCategoryId`,`hash`,`totalPaymentAmount`,`isPricePlanChecked`,`processId`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds positions 1 to 9 in the same order as the column list above; SQLite parameters are
      // 1-based, and nullable fields bind SQL NULL rather than a value.
      override fun bind(statement: SQLiteStatement, entity: NumberToBuy) {
        statement.bindLong(1, entity.id.toLong())
        // Each nullable field is copied to a local first so Kotlin can smart-cast it to non-null
        // for the bindText call.
        val _tmpMsisdn: String? = entity.msisdn
        if (_tmpMsisdn == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpMsisdn)
        }
        val _tmpPriceplanId: String? = entity.priceplanId
        if (_tmpPriceplanId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPriceplanId)
        }
        val _tmpPrice: Int? = entity.price
        if (_tmpPrice == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPrice.toLong())
        }
        val _tmpNumberCategoryId: String? = entity.numberCategoryId
        if (_tmpNumberCategoryId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpNumberCategoryId)
        }
        val _tmpHash: String? = entity.hash
        if (_tmpHash == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpHash)
        }
        val _tmpTotalPaymentAmount: Int? = entity.totalPaymentAmount
        if (_tmpTotalPaymentAmount == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpTotalPaymentAmount.toLong())
        }
        // Booleans are stored as integers: true binds 1, false binds 0.
        val _tmp: Int = if (entity.isPricePlanChecked) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpProcessId: String? = entity.processId
        if (_tmpProcessId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpProcessId)
        }
      }
    }
  }

  /**
   * The query runs each time the returned Single is subscribed, not when this method is called; an
   * empty table yields an empty list rather than an error.
   */
  override fun getAllNumbers(): Single<List<NumberToBuy>> {
    val _sql: String = "SELECT * FROM number"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are located by name rather than position, so the mapping does not depend on the
        // table's column order; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMsisdn: Int = getColumnIndexOrThrow(_stmt, "msisdn")
        val _columnIndexOfPriceplanId: Int = getColumnIndexOrThrow(_stmt, "priceplanId")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfNumberCategoryId: Int = getColumnIndexOrThrow(_stmt, "numberCategoryId")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfTotalPaymentAmount: Int = getColumnIndexOrThrow(_stmt, "totalPaymentAmount")
        val _columnIndexOfIsPricePlanChecked: Int = getColumnIndexOrThrow(_stmt, "isPricePlanChecked")
        val _columnIndexOfProcessId: Int = getColumnIndexOrThrow(_stmt, "processId")
        val _result: MutableList<NumberToBuy> = mutableListOf()
        // step() advances one row and returns false after the last one, ending the loop.
        while (_stmt.step()) {
          val _item: NumberToBuy
          val _tmpId: Int
          // toInt keeps only the low 32 bits of the stored 64-bit integer, so a stored value of
          // 4294967297 would read back as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMsisdn: String?
          if (_stmt.isNull(_columnIndexOfMsisdn)) {
            _tmpMsisdn = null
          } else {
            _tmpMsisdn = _stmt.getText(_columnIndexOfMsisdn)
          }
          val _tmpPriceplanId: String?
          if (_stmt.isNull(_columnIndexOfPriceplanId)) {
            _tmpPriceplanId = null
          } else {
            _tmpPriceplanId = _stmt.getText(_columnIndexOfPriceplanId)
          }
          val _tmpPrice: Int?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getLong(_columnIndexOfPrice).toInt()
          }
          val _tmpNumberCategoryId: String?
          if (_stmt.isNull(_columnIndexOfNumberCategoryId)) {
            _tmpNumberCategoryId = null
          } else {
            _tmpNumberCategoryId = _stmt.getText(_columnIndexOfNumberCategoryId)
          }
          val _tmpHash: String?
          if (_stmt.isNull(_columnIndexOfHash)) {
            _tmpHash = null
          } else {
            _tmpHash = _stmt.getText(_columnIndexOfHash)
          }
          val _tmpTotalPaymentAmount: Int?
          if (_stmt.isNull(_columnIndexOfTotalPaymentAmount)) {
            _tmpTotalPaymentAmount = null
          } else {
            _tmpTotalPaymentAmount = _stmt.getLong(_columnIndexOfTotalPaymentAmount).toInt()
          }
          val _tmpIsPricePlanChecked: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0 gives
          // false.
          _tmp = _stmt.getLong(_columnIndexOfIsPricePlanChecked).toInt()
          _tmpIsPricePlanChecked = _tmp != 0
          val _tmpProcessId: String?
          if (_stmt.isNull(_columnIndexOfProcessId)) {
            _tmpProcessId = null
          } else {
            _tmpProcessId = _stmt.getText(_columnIndexOfProcessId)
          }
          // Constructor arguments follow the same field order as the insert adapter's bindings.
          _item = NumberToBuy(_tmpId, _tmpMsisdn, _tmpPriceplanId, _tmpPrice, _tmpNumberCategoryId,
              _tmpHash, _tmpTotalPaymentAmount, _tmpIsPricePlanChecked, _tmpProcessId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Maps at most the first matching row; when none matches, the block returns null, and
   * RxRoom.createSingle turns a null result into an error instead of emitting a value.
   */
  override fun getById(id: Int): Single<NumberToBuy> {
    // The id is bound as a parameter, never spliced into the SQL text.
    val _sql: String = "SELECT * FROM number WHERE id =?"
    return RxRoom.createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _result: NumberToBuy?
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMsisdn: Int = getColumnIndexOrThrow(_stmt, "msisdn")
        val _columnIndexOfPriceplanId: Int = getColumnIndexOrThrow(_stmt, "priceplanId")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfNumberCategoryId: Int = getColumnIndexOrThrow(_stmt, "numberCategoryId")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfTotalPaymentAmount: Int = getColumnIndexOrThrow(_stmt, "totalPaymentAmount")
        val _columnIndexOfIsPricePlanChecked: Int = getColumnIndexOrThrow(_stmt, "isPricePlanChecked")
        val _columnIndexOfProcessId: Int = getColumnIndexOrThrow(_stmt, "processId")
        // Only one step is taken, so any further rows with the same id are ignored.
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMsisdn: String?
          if (_stmt.isNull(_columnIndexOfMsisdn)) {
            _tmpMsisdn = null
          } else {
            _tmpMsisdn = _stmt.getText(_columnIndexOfMsisdn)
          }
          val _tmpPriceplanId: String?
          if (_stmt.isNull(_columnIndexOfPriceplanId)) {
            _tmpPriceplanId = null
          } else {
            _tmpPriceplanId = _stmt.getText(_columnIndexOfPriceplanId)
          }
          val _tmpPrice: Int?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getLong(_columnIndexOfPrice).toInt()
          }
          val _tmpNumberCategoryId: String?
          if (_stmt.isNull(_columnIndexOfNumberCategoryId)) {
            _tmpNumberCategoryId = null
          } else {
            _tmpNumberCategoryId = _stmt.getText(_columnIndexOfNumberCategoryId)
          }
          val _tmpHash: String?
          if (_stmt.isNull(_columnIndexOfHash)) {
            _tmpHash = null
          } else {
            _tmpHash = _stmt.getText(_columnIndexOfHash)
          }
          val _tmpTotalPaymentAmount: Int?
          if (_stmt.isNull(_columnIndexOfTotalPaymentAmount)) {
            _tmpTotalPaymentAmount = null
          } else {
            _tmpTotalPaymentAmount = _stmt.getLong(_columnIndexOfTotalPaymentAmount).toInt()
          }
          val _tmpIsPricePlanChecked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPricePlanChecked).toInt()
          _tmpIsPricePlanChecked = _tmp != 0
          val _tmpProcessId: String?
          if (_stmt.isNull(_columnIndexOfProcessId)) {
            _tmpProcessId = null
          } else {
            _tmpProcessId = _stmt.getText(_columnIndexOfProcessId)
          }
          _result = NumberToBuy(_tmpId, _tmpMsisdn, _tmpPriceplanId, _tmpPrice, _tmpNumberCategoryId,
              _tmpHash, _tmpTotalPaymentAmount, _tmpIsPricePlanChecked, _tmpProcessId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Suspending counterpart of getById that runs the same query through performSuspending; instead
   * of an erroring Single, it throws when no row has the given id.
   */
  override suspend fun getByIdV2(id: Int): NumberToBuy {
    val _sql: String = "SELECT * FROM number WHERE id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMsisdn: Int = getColumnIndexOrThrow(_stmt, "msisdn")
        val _columnIndexOfPriceplanId: Int = getColumnIndexOrThrow(_stmt, "priceplanId")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfNumberCategoryId: Int = getColumnIndexOrThrow(_stmt, "numberCategoryId")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfTotalPaymentAmount: Int = getColumnIndexOrThrow(_stmt, "totalPaymentAmount")
        val _columnIndexOfIsPricePlanChecked: Int = getColumnIndexOrThrow(_stmt, "isPricePlanChecked")
        val _columnIndexOfProcessId: Int = getColumnIndexOrThrow(_stmt, "processId")
        val _result: NumberToBuy
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMsisdn: String?
          if (_stmt.isNull(_columnIndexOfMsisdn)) {
            _tmpMsisdn = null
          } else {
            _tmpMsisdn = _stmt.getText(_columnIndexOfMsisdn)
          }
          val _tmpPriceplanId: String?
          if (_stmt.isNull(_columnIndexOfPriceplanId)) {
            _tmpPriceplanId = null
          } else {
            _tmpPriceplanId = _stmt.getText(_columnIndexOfPriceplanId)
          }
          val _tmpPrice: Int?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getLong(_columnIndexOfPrice).toInt()
          }
          val _tmpNumberCategoryId: String?
          if (_stmt.isNull(_columnIndexOfNumberCategoryId)) {
            _tmpNumberCategoryId = null
          } else {
            _tmpNumberCategoryId = _stmt.getText(_columnIndexOfNumberCategoryId)
          }
          val _tmpHash: String?
          if (_stmt.isNull(_columnIndexOfHash)) {
            _tmpHash = null
          } else {
            _tmpHash = _stmt.getText(_columnIndexOfHash)
          }
          val _tmpTotalPaymentAmount: Int?
          if (_stmt.isNull(_columnIndexOfTotalPaymentAmount)) {
            _tmpTotalPaymentAmount = null
          } else {
            _tmpTotalPaymentAmount = _stmt.getLong(_columnIndexOfTotalPaymentAmount).toInt()
          }
          val _tmpIsPricePlanChecked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPricePlanChecked).toInt()
          _tmpIsPricePlanChecked = _tmp != 0
          val _tmpProcessId: String?
          if (_stmt.isNull(_columnIndexOfProcessId)) {
            _tmpProcessId = null
          } else {
            _tmpProcessId = _stmt.getText(_columnIndexOfProcessId)
          }
          _result = NumberToBuy(_tmpId, _tmpMsisdn, _tmpPriceplanId, _tmpPrice, _tmpNumberCategoryId,
              _tmpHash, _tmpTotalPaymentAmount, _tmpIsPricePlanChecked, _tmpProcessId)
        } else {
          // error() throws IllegalStateException, which propagates out of the suspend call to the
          // caller.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <my.beeline.selfservice.`data`.NumberToBuy>.")
        }
        // The labeled return exits only the lambda, handing the row to performSuspending as its
        // result.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the calling thread until the query finishes. COUNT(id) skips rows whose id is NULL and
   * yields exactly one row, so an empty table gives 0 from the query itself.
   */
  override fun count(): Int {
    val _sql: String = "SELECT COUNT(id) FROM number"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Fallback for a statement that produced no row; the aggregate above normally always
          // produces one.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Passing null clears the stored hash by binding SQL NULL. If no row has this id, the UPDATE
   * changes nothing and no error is raised.
   */
  override fun setHash(hash: String?, id: Int) {
    val _sql: String = "UPDATE number SET hash = ? WHERE id =?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (hash == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, hash)
        }
        // The second placeholder is the WHERE id value; the order matches the ? positions in the
        // SQL.
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one statement; afterwards count() returns 0 and getAllNumbers emits an
   * empty list.
   */
  override fun deleteAll() {
    val _sql: String = "DELETE FROM number"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same shape as setHash: null binds SQL NULL, and an unmatched id leaves the table unchanged.
   */
  override fun setProcessId(processId: String?, id: Int) {
    val _sql: String = "UPDATE number SET processId = ? WHERE id =?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (processId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, processId)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * priceplanId is non-null here, so this method can set a plan but never clear the column back to
   * NULL.
   */
  override fun setPriceplanId(priceplanId: String, id: Int) {
    val _sql: String = "UPDATE number SET priceplanId = ? WHERE id =?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, priceplanId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the calling thread while the shared adapter writes the whole record in a transaction.
   */
  override fun insert(o: NumberToBuy) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfNumberToBuy.insert(_connection, o)
    }
  }

  /**
   * Same insert as insert(), but suspends instead of blocking the caller.
   */
  override suspend fun insertV2(o: NumberToBuy) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfNumberToBuy.insert(_connection, o)
    }
  }

  override fun setPricePlanChecked(isChecked: Boolean, id: Int) {
    val _sql: String = "UPDATE number SET isPricePlanChecked = ? WHERE id =?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Uses the same 1/0 encoding as the insert adapter, so getById reads it back as the same
        // Boolean.
        val _tmp: Int = if (isChecked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the amount as a 64-bit integer; reads convert it back with toInt, so any Int
   * round-trips unchanged.
   */
  override fun setTotalPaymentAmount(totalPaymentAmount: Int, id: Int) {
    val _sql: String = "UPDATE number SET totalPaymentAmount = ? WHERE id =?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, totalPaymentAmount.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  companion object {
    /**
     * Returns an empty list because every column is bound and read with direct text or integer
     * calls, so this DAO depends on no type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
