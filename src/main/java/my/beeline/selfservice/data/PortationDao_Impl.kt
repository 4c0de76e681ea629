/*
 * Stores and reads PortationData rows in the SQLite table portation through the RoomDatabase
 * passed to the constructor. Every write of a whole entity goes through one insert adapter built
 * in init, while partial updates, count and delete each prepare their own SQL statement inside a
 * connection lambda and close it in finally. Reads map each column back into the nine
 * PortationData constructor arguments, turning SQL NULL into Kotlin null and 0/1 into a Boolean.
 * Blocking calls run through performBlocking, suspend calls through performSuspending, and getById
 * through an RxJava Single, with read-only flags for queries and write-in-transaction flags for
 * changes.
 */
package my.beeline.selfservice.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom.Companion.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class PortationDao_Impl(
  __db: RoomDatabase,
) : PortationDao {
  /**
   * The one database that every method hands to performBlocking, performSuspending or
   * createSingle; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by insert and insertSuspend, so both write rows with the same
   * SQL and binding.
   */
  private val __insertAdapterOfPortationData: EntityInsertAdapter<PortationData>
  init {
    this.__db = __db
    this.__insertAdapterOfPortationData = object : EntityInsertAdapter<PortationData>() {
      // Column order here fixes the bind indices 1 to 9 used below; OR REPLACE means a row that
      // clashes with a uniqueness constraint is overwritten instead of making the insert fail.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `portation` (`id`,`phoneNumber`,`priceplanId`,`pricePlanName`,`discountText`,`pricePlanAmount`,`amountWithDiscount`,`totalPaymentAmount`,`isPricePlanChecked`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Each nullable field is bound as SQL NULL when it is null, which the readers later turn
      // back into Kotlin null through isNull.
      protected override fun bind(statement: SQLiteStatement, entity: PortationData) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.phoneNumber)
        val _tmpPriceplanId: String? = entity.priceplanId
        if (_tmpPriceplanId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPriceplanId)
        }
        val _tmpPricePlanName: String? = entity.pricePlanName
        if (_tmpPricePlanName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPricePlanName)
        }
        val _tmpDiscountText: String? = entity.discountText
        if (_tmpDiscountText == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDiscountText)
        }
        val _tmpPricePlanAmount: String? = entity.pricePlanAmount
        if (_tmpPricePlanAmount == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPricePlanAmount)
        }
        val _tmpAmountWithDiscount: String? = entity.amountWithDiscount
        if (_tmpAmountWithDiscount == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAmountWithDiscount)
        }
        val _tmpTotalPaymentAmount: Int? = entity.totalPaymentAmount
        if (_tmpTotalPaymentAmount == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTotalPaymentAmount.toLong())
        }
        // The Boolean is stored as 1 or 0; readers treat any nonzero value as true, so a stored 2
        // would also read back as true.
        val _tmp: Int = if (entity.isPricePlanChecked) 1 else 0
        statement.bindLong(9, _tmp.toLong())
      }
    }
  }

  /**
   * COUNT(id) counts only rows whose id is not NULL, and an aggregate query returns one row even
   * on an empty table, so an empty table gives 0 from the first branch.
   */
  public override fun count(): Int {
    val _sql: String = "SELECT COUNT(id) FROM portation"
    // The flags open a read-only connection without a transaction, the same pair every query here
    // uses.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The count arrives as a Long and is narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The query runs each time the Single is subscribed, not when this method is called; a Single
   * cannot emit null, so when no row has the id, subscribers get an error instead of a value.
   */
  public override fun getById(id: Int): Single<PortationData> {
    val _sql: String = "SELECT * FROM portation WHERE id =?"
    return createSingle(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Columns are found by name, so the order of SELECT * does not matter, but a column
        // missing from the table makes this throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfPriceplanId: Int = getColumnIndexOrThrow(_stmt, "priceplanId")
        val _columnIndexOfPricePlanName: Int = getColumnIndexOrThrow(_stmt, "pricePlanName")
        val _columnIndexOfDiscountText: Int = getColumnIndexOrThrow(_stmt, "discountText")
        val _columnIndexOfPricePlanAmount: Int = getColumnIndexOrThrow(_stmt, "pricePlanAmount")
        val _columnIndexOfAmountWithDiscount: Int = getColumnIndexOrThrow(_stmt, "amountWithDiscount")
        val _columnIndexOfTotalPaymentAmount: Int = getColumnIndexOrThrow(_stmt, "totalPaymentAmount")
        val _columnIndexOfIsPricePlanChecked: Int = getColumnIndexOrThrow(_stmt, "isPricePlanChecked")
        val _result: PortationData?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPhoneNumber: String
          // phoneNumber is read without an isNull check because the entity field is non-null.
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpPriceplanId: String?
          if (_stmt.isNull(_columnIndexOfPriceplanId)) {
            _tmpPriceplanId = null
          } else {
            _tmpPriceplanId = _stmt.getText(_columnIndexOfPriceplanId)
          }
          val _tmpPricePlanName: String?
          if (_stmt.isNull(_columnIndexOfPricePlanName)) {
            _tmpPricePlanName = null
          } else {
            _tmpPricePlanName = _stmt.getText(_columnIndexOfPricePlanName)
          }
          val _tmpDiscountText: String?
          if (_stmt.isNull(_columnIndexOfDiscountText)) {
            _tmpDiscountText = null
          } else {
            _tmpDiscountText = _stmt.getText(_columnIndexOfDiscountText)
          }
          val _tmpPricePlanAmount: String?
          if (_stmt.isNull(_columnIndexOfPricePlanAmount)) {
            _tmpPricePlanAmount = null
          } else {
            _tmpPricePlanAmount = _stmt.getText(_columnIndexOfPricePlanAmount)
          }
          val _tmpAmountWithDiscount: String?
          if (_stmt.isNull(_columnIndexOfAmountWithDiscount)) {
            _tmpAmountWithDiscount = null
          } else {
            _tmpAmountWithDiscount = _stmt.getText(_columnIndexOfAmountWithDiscount)
          }
          val _tmpTotalPaymentAmount: Int?
          if (_stmt.isNull(_columnIndexOfTotalPaymentAmount)) {
            _tmpTotalPaymentAmount = null
          } else {
            // The stored Long is narrowed to Int to fit the entity field.
            _tmpTotalPaymentAmount = _stmt.getLong(_columnIndexOfTotalPaymentAmount).toInt()
          }
          val _tmpIsPricePlanChecked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPricePlanChecked).toInt()
          // Any nonzero stored value becomes true, matching how bind writes 1 for true.
          _tmpIsPricePlanChecked = _tmp != 0
          _result = PortationData(_tmpId,_tmpPhoneNumber,_tmpPriceplanId,_tmpPricePlanName,_tmpDiscountText,_tmpPricePlanAmount,_tmpAmountWithDiscount,_tmpTotalPaymentAmount,_tmpIsPricePlanChecked)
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
   * Runs the same query and row mapping as getById, but as a suspend call that returns the entity
   * directly.
   */
  public override suspend fun getPortationData(id: Int): PortationData? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM portation WHERE id =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
      val _columnIndexOfPriceplanId: Int = getColumnIndexOrThrow(_stmt, "priceplanId")
      val _columnIndexOfPricePlanName: Int = getColumnIndexOrThrow(_stmt, "pricePlanName")
      val _columnIndexOfDiscountText: Int = getColumnIndexOrThrow(_stmt, "discountText")
      val _columnIndexOfPricePlanAmount: Int = getColumnIndexOrThrow(_stmt, "pricePlanAmount")
      val _columnIndexOfAmountWithDiscount: Int = getColumnIndexOrThrow(_stmt, "amountWithDiscount")
      val _columnIndexOfTotalPaymentAmount: Int = getColumnIndexOrThrow(_stmt, "totalPaymentAmount")
      val _columnIndexOfIsPricePlanChecked: Int = getColumnIndexOrThrow(_stmt, "isPricePlanChecked")
      val _result: PortationData?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPhoneNumber: String
        _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
        val _tmpPriceplanId: String?
        if (_stmt.isNull(_columnIndexOfPriceplanId)) {
          _tmpPriceplanId = null
        } else {
          _tmpPriceplanId = _stmt.getText(_columnIndexOfPriceplanId)
        }
        val _tmpPricePlanName: String?
        if (_stmt.isNull(_columnIndexOfPricePlanName)) {
          _tmpPricePlanName = null
        } else {
          _tmpPricePlanName = _stmt.getText(_columnIndexOfPricePlanName)
        }
        val _tmpDiscountText: String?
        if (_stmt.isNull(_columnIndexOfDiscountText)) {
          _tmpDiscountText = null
        } else {
          _tmpDiscountText = _stmt.getText(_columnIndexOfDiscountText)
        }
        val _tmpPricePlanAmount: String?
        if (_stmt.isNull(_columnIndexOfPricePlanAmount)) {
          _tmpPricePlanAmount = null
        } else {
          _tmpPricePlanAmount = _stmt.getText(_columnIndexOfPricePlanAmount)
        }
        val _tmpAmountWithDiscount: String?
        if (_stmt.isNull(_columnIndexOfAmountWithDiscount)) {
          _tmpAmountWithDiscount = null
        } else {
          _tmpAmountWithDiscount = _stmt.getText(_columnIndexOfAmountWithDiscount)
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
        _result = PortationData(_tmpId,_tmpPhoneNumber,_tmpPriceplanId,_tmpPricePlanName,_tmpDiscountText,_tmpPricePlanAmount,_tmpAmountWithDiscount,_tmpTotalPaymentAmount,_tmpIsPricePlanChecked)
      } else {
        // As PortationDao declares, a missing id gives null.
        _result = null
      }
      // The lambda's last expression is the value performSuspending hands back to the caller.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Blocks the calling thread while the insert adapter runs in a write transaction.
   */
  public override fun insert(o: PortationData) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPortationData.insert(_connection, o)
    }
  }

  /**
   * Suspend variant of insert using the same shared adapter and transaction flags.
   */
  public override suspend fun insertSuspend(o: PortationData): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPortationData.insert(_connection, o)
  }

  /**
   * Has no WHERE clause, so every row of portation is removed in one statement.
   */
  public override fun deleteAll() {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM portation"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step executes the DELETE; nothing is read from the result.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores isChecked as 1 or 0; if no row has this id the UPDATE changes nothing and no error is
   * raised.
   */
  public override fun setPricePlanChecked(isChecked: Boolean, id: Int): Unit   {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "UPDATE portation SET isPricePlanChecked = ? WHERE id =?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isChecked) 1 else 0
        // Values are bound in placeholder order: the flag goes to the first ?, the id to the
        // second.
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
   * priceplanId is non-null here, so this method can set a plan id but cannot clear the column
   * back to NULL.
   */
  public override fun setPriceplanId(priceplanId: String, id: Int): Unit   {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "UPDATE portation SET priceplanId = ? WHERE id =?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as text to match the column the insert adapter writes with bindText.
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
   * Overwrites only totalPaymentAmount for the given id; the other columns keep their values.
   */
  public override fun setTotalPaymentAmount(totalPaymentAmount: Int, id: Int): Unit   {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "UPDATE portation SET totalPaymentAmount = ? WHERE id =?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int is widened to Long for binding and narrowed back to Int when read.
        _stmt.bindLong(_argIndex, totalPaymentAmount.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An empty list, since every column maps directly to Int, String or Boolean without a type
   * converter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
