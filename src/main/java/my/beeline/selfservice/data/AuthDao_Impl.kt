/*
 * Stores and reads authentication token rows in the Room `auth` table, selecting them by an
 * operation type string, through blocking, suspending and RxJava Maybe entry points. Each public
 * method hands a small SQL routine from the companion object to Room's performBlocking or
 * performSuspending, which supply a connection. Writes run as non-read-only inside a transaction,
 * and reads run read-only outside one. Inserts go through one shared insert adapter built in init,
 * while every other routine prepares its own statement, binds operationType as parameter one and
 * closes the statement in a finally block. The NP and MNP methods run identical SQL and differ
 * only in the operationType value the caller passes.
 */
package my.beeline.selfservice.`data`

import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.rxMaybe
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

/**
 * Only the database is held, and connections are opened per call; no rows are cached, so each read
 * goes back to the table.
 */
class AuthDao_Impl(private val __db: RoomDatabase) : AuthDao {
  /**
   * Built once in init and reused by both insert paths, because its SQL and binding logic never
   * change between calls.
   */
  private val __insertAdapterOfAuthEntity: EntityInsertAdapter<AuthEntity>

  init {
    this.__insertAdapterOfAuthEntity = object : EntityInsertAdapter<AuthEntity>() {
      // INSERT OR REPLACE means a row that conflicts on a unique constraint of `auth` is deleted
      // and the new one written, so a repeated insert for the same key overwrites instead of
      // failing.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `auth` (`operationType`,`accessToken`,`refreshToken`,`accessTokenExpiresIn`,`refreshTokenExpiresIn`) VALUES (?,?,?,?,?)"

      // Placeholder numbers follow the column list in createQuery: 1 operationType, 2 accessToken,
      // 3 refreshToken, 4 and 5 the two expiry values; reordering one side without the other would
      // store values in the wrong columns.
      public override fun bind(statement: SQLiteStatement, entity: AuthEntity) {
        // operationType is bound without a null check because the entity field is non-null; the
        // other four fields are nullable and get an explicit SQL NULL when absent.
        statement.bindText(1, entity.operationType)
        val _tmpAccessToken: String? = entity.accessToken
        if (_tmpAccessToken == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAccessToken)
        }
        val _tmpRefreshToken: String? = entity.refreshToken
        if (_tmpRefreshToken == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRefreshToken)
        }
        val _tmpAccessTokenExpiresIn: Long? = entity.accessTokenExpiresIn
        // Binding NULL instead of a default keeps an unknown expiry distinct from 0, and the
        // select routines read it back as null.
        if (_tmpAccessTokenExpiresIn == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpAccessTokenExpiresIn)
        }
        val _tmpRefreshTokenExpiresIn: Long? = entity.refreshTokenExpiresIn
        if (_tmpRefreshTokenExpiresIn == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpRefreshTokenExpiresIn)
        }
      }
    }
  }

  /**
   * Runs on the calling thread and blocks until the write transaction finishes; the flags mark it
   * as a write done inside a transaction.
   */
  public override fun insert(o: AuthEntity): Unit = 
      performBlocking(__db, false, true) { _connection ->
        insertAuthEntity(this, _connection, o) }

  /**
   * Same insert as insert, but the caller suspends instead of blocking.
   */
  public override suspend fun insertSuspend(o: AuthEntity): Unit = 
      performSuspending(__db, false, true, { _connection ->
        insertAuthEntitySuspend(this, _connection, o) })

  /**
   * Returns a cold Maybe, so no query runs until subscription; a missing row makes it complete
   * with no value, because selectNpAuth returns null and rxMaybe treats a null result as empty.
   */
  public override fun getNumberPurchaseAuth(operationType: String): Maybe<AuthEntity> {
    val db: RoomDatabase = __db
    val block = { _connection: SQLiteConnection -> selectNpAuth(operationType, _connection) }
    // Room's query context decides which dispatcher the read runs on.
    val queryContext = db.getQueryContext()
    val context = queryContext.minusKey(Job)
    val query: suspend CoroutineScope.() -> AuthEntity? = { performSuspending(db, true, false, block) }
    // The Maybe is cancelled through its Disposable, so its context must not carry a Job
    if (context[Job] != null) {
      throw IllegalArgumentException("Maybe context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had " + context)
    }
    return rxMaybe(context, query)
  }

  /**
   * Unlike the Maybe version, a missing row is not an allowed outcome here: selectNpAuthSuspend
   * throws IllegalStateException, so callers must expect that error when no row exists.
   */
  public override suspend fun getNumberPurchaseAuthSuspend(operationType: String): AuthEntity = 
      performSuspending(__db, true, false, { _connection -> selectNpAuthSuspend(operationType, _connection) })

  /**
   * Blocking existence check; an unknown operationType or an empty table simply yields false.
   */
  public override fun isNPAuthExists(operationType: String): Boolean = performBlocking(__db,
      true, false) { _connection ->
      hasNpAuth(operationType, _connection) }

  /**
   * Suspending form of isNPAuthExists with the same EXISTS query.
   */
  public override suspend fun isNPAuthExistsSuspend(operationType: String): Boolean = 
      performSuspending(__db, true, false, { _connection -> hasNpAuthSuspend(operationType, _connection) })

  /**
   * Sets accessToken on the matching row to the given string; refreshToken and both expiry columns
   * stay as they are, and no row is created when none matches.
   */
  public override fun clearMNPAccessToken(accessToken: String, operationType: String): Unit =
      performBlocking(__db, false, true) { _connection ->
        updateMnpAccessToken(accessToken, operationType, _connection) }

  /**
   * Removes only rows whose operationType matches; rows of other types remain.
   */
  public override fun clearMNPAuthData(operationType: String): Unit = performBlocking(__db, false,
      true) { _connection ->
      deleteMnpAuth(operationType, _connection) }

  /**
   * Same single-column update as clearMNPAccessToken, writing the passed value into accessToken
   * for the matching row.
   */
  public override fun clearNPAccessToken(accessToken: String, operationType: String): Unit =
      performBlocking(__db, false, true) { _connection ->
        updateNpAccessToken(accessToken, operationType, _connection) }

  /**
   * Suspending counterpart of clearNPAccessToken with the same single-column update.
   */
  public override suspend fun clearNPAccessTokenSuspend(
    accessToken: String,
    operationType: String,
  ): Unit = performSuspending(__db, false, true, { _connection -> updateNpAccessTokenSuspend(accessToken, operationType, _connection) })

  /**
   * Blocking delete limited to the given operationType.
   */
  public override fun clearNPAuthData(operationType: String): Unit = performBlocking(__db,
      false, true) { _connection ->
      deleteNpAuth(operationType, _connection) }

  /**
   * Suspending counterpart of clearNPAuthData.
   */
  public override suspend fun clearNPAuthDataSuspend(operationType: String): Unit =
      performSuspending(__db, false, true, { _connection -> deleteNpAuthSuspend(operationType, _connection) })

  /**
   * Empties the whole table regardless of operationType, so NP and MNP rows both go.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
      deleteAllAuthRows(_connection) }

  /**
   * Same pattern as getNumberPurchaseAuth, reading through selectMnpAuth; both run the same
   * SELECT, so the result depends only on operationType.
   */
  public override fun getMNPAuth(operationType: String): Maybe<AuthEntity> {
    val db: RoomDatabase = __db
    val block = { _connection: SQLiteConnection -> selectMnpAuth(operationType, _connection) }
    val queryContext = db.getQueryContext()
    val context = queryContext.minusKey(Job)
    val query: suspend CoroutineScope.() -> AuthEntity? = { performSuspending(db, true, false, block) }
    // The Maybe is cancelled through its Disposable, so its context must not carry a Job
    if (context[Job] != null) {
      throw IllegalArgumentException("Maybe context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had " + context)
    }
    return rxMaybe(context, query)
  }

  /**
   * Runs the same EXISTS query as isNPAuthExists; only the operationType argument separates the
   * two.
   */
  public override fun isMNPAuthExists(operationType: String): Boolean = performBlocking(__db,
      true, false) { _connection ->
      hasMnpAuth(operationType, _connection) }

  public companion object {
    /**
     * No type converters are needed, because every column maps to a String or Long that
     * SQLiteStatement binds directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Takes the DAO instance as a parameter because the companion object cannot otherwise reach
     * the instance-held insert adapter.
     */
    private fun insertAuthEntity(
      impl: AuthDao_Impl,
      _connection: SQLiteConnection,
      authEntity: AuthEntity,
    ) {
      impl.__insertAdapterOfAuthEntity.insert(_connection, authEntity)
    }

    /**
     * Same body as insertAuthEntity; it runs under performSuspending, but the work on the supplied
     * connection is itself synchronous.
     */
    internal fun insertAuthEntitySuspend(
      impl: AuthDao_Impl,
      _connection: SQLiteConnection,
      authEntity: AuthEntity,
    ) {
      impl.__insertAdapterOfAuthEntity.insert(_connection, authEntity)
    }

    /**
     * EXISTS always yields one row holding 1 or 0: a stored row for the type gives getLong(0)=1
     * and true, an absent one gives 0 and false; the else branch covers step() reporting no row at
     * all.
     */
    private fun hasNpAuth(operationType: String, _connection: SQLiteConnection): Boolean {
      val _sql: String = "SELECT EXISTS(SELECT * FROM auth WHERE operationType=?)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, operationType)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close()
      }
    }

    /**
     * Identical query and result handling to hasNpAuth, reached through the suspending path.
     */
    private fun hasNpAuthSuspend(operationType: String, _connection: SQLiteConnection): Boolean {
      val _sql: String = "SELECT EXISTS(SELECT * FROM auth WHERE operationType=?)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, operationType)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Identical to hasNpAuth; the MNP meaning comes only from the operationType the caller passes.
     */
    private fun hasMnpAuth(operationType: String, _connection: SQLiteConnection): Boolean {
      val _sql: String = "SELECT EXISTS(SELECT * FROM auth WHERE operationType=?)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, operationType)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * A single step() runs the DELETE and its result is ignored, so deleting a type that has no
     * row finishes without error.
     */
    private fun deleteNpAuth(operationType: String, _connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM auth WHERE operationType=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, operationType)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same DELETE as deleteNpAuth, used by clearNPAuthDataSuspend.
     */
    internal fun deleteNpAuthSuspend(operationType: String, _connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM auth WHERE operationType=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, operationType)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * accessToken is nullable here, so null would write SQL NULL; the public callers pass a
     * non-null String, so through them a text value is stored.
     */
    internal fun updateNpAccessToken(
      accessToken: String?,
      operationType: String,
      _connection: SQLiteConnection,
    ) {
      val _sql: String = "UPDATE auth SET accessToken = ? WHERE operationType=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (accessToken == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, accessToken)
        }
        // Parameter two is the WHERE value, matching the placeholders left to right in the UPDATE
        // text.
        _argIndex = 2
        _stmt.bindText(_argIndex, operationType)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Identical to updateNpAccessToken; used by clearNPAccessTokenSuspend.
     */
    private fun updateNpAccessTokenSuspend(
      accessToken: String?,
      operationType: String,
      _connection: SQLiteConnection,
    ) {
      val _sql: String = "UPDATE auth SET accessToken = ? WHERE operationType=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (accessToken == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, accessToken)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, operationType)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Identical UPDATE, reached from clearMNPAccessToken.
     */
    private fun updateMnpAccessToken(
      accessToken: String?,
      operationType: String,
      _connection: SQLiteConnection,
    ) {
      val _sql: String = "UPDATE auth SET accessToken = ? WHERE operationType=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (accessToken == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, accessToken)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, operationType)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same DELETE as deleteNpAuth; which rows go depends only on operationType.
     */
    internal fun deleteMnpAuth(operationType: String, _connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM auth WHERE operationType=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, operationType)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * No parameters to bind, and a single step executes the statement.
     */
    private fun deleteAllAuthRows(_connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM auth"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Only the first row step() returns is read; any further rows with the same operationType
     * would be ignored.
     */
    private fun selectMnpAuth(operationType: String, _connection: SQLiteConnection): AuthEntity? {
      val _sql: String = "SELECT * FROM auth WHERE operationType=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, operationType)
        // Column indexes are looked up by name before stepping, so a result missing any of these
        // columns throws instead of reading the wrong column.
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt,
            "operationType")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
        val _columnIndexOfAccessTokenExpiresIn: Int = getColumnIndexOrThrow(_stmt,
            "accessTokenExpiresIn")
        val _columnIndexOfRefreshTokenExpiresIn: Int = getColumnIndexOrThrow(_stmt,
            "refreshTokenExpiresIn")
        val _result: AuthEntity?
        if (_stmt.step()) {
          val _tmpOperationType: String
          // Read with getText and no null check, matching the non-null entity field.
          _tmpOperationType = _stmt.getText(_columnIndexOfOperationType)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpRefreshToken: String?
          if (_stmt.isNull(_columnIndexOfRefreshToken)) {
            _tmpRefreshToken = null
          } else {
            _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
          }
          val _tmpAccessTokenExpiresIn: Long?
          if (_stmt.isNull(_columnIndexOfAccessTokenExpiresIn)) {
            _tmpAccessTokenExpiresIn = null
          } else {
            _tmpAccessTokenExpiresIn = _stmt.getLong(_columnIndexOfAccessTokenExpiresIn)
          }
          val _tmpRefreshTokenExpiresIn: Long?
          if (_stmt.isNull(_columnIndexOfRefreshTokenExpiresIn)) {
            _tmpRefreshTokenExpiresIn = null
          } else {
            _tmpRefreshTokenExpiresIn = _stmt.getLong(_columnIndexOfRefreshTokenExpiresIn)
          }
          // Arguments follow the entity's constructor order, fed one to one from the column
          // indexes above.
          _result = AuthEntity(_tmpOperationType,_tmpAccessToken,_tmpRefreshToken,_tmpAccessTokenExpiresIn,_tmpRefreshTokenExpiresIn)
        } else {
          // Returning null here is what lets the Maybe in getMNPAuth complete empty.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same mapping as selectMnpAuth; its null result makes the Maybe from getNumberPurchaseAuth
     * complete empty.
     */
    private fun selectNpAuth(operationType: String, _connection: SQLiteConnection): AuthEntity? {
      val _sql: String = "SELECT * FROM auth WHERE operationType=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, operationType)
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt,
            "operationType")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
        val _columnIndexOfAccessTokenExpiresIn: Int = getColumnIndexOrThrow(_stmt,
            "accessTokenExpiresIn")
        val _columnIndexOfRefreshTokenExpiresIn: Int = getColumnIndexOrThrow(_stmt,
            "refreshTokenExpiresIn")
        val _result: AuthEntity?
        if (_stmt.step()) {
          val _tmpOperationType: String
          _tmpOperationType = _stmt.getText(_columnIndexOfOperationType)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpRefreshToken: String?
          if (_stmt.isNull(_columnIndexOfRefreshToken)) {
            _tmpRefreshToken = null
          } else {
            _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
          }
          val _tmpAccessTokenExpiresIn: Long?
          if (_stmt.isNull(_columnIndexOfAccessTokenExpiresIn)) {
            _tmpAccessTokenExpiresIn = null
          } else {
            _tmpAccessTokenExpiresIn = _stmt.getLong(_columnIndexOfAccessTokenExpiresIn)
          }
          val _tmpRefreshTokenExpiresIn: Long?
          if (_stmt.isNull(_columnIndexOfRefreshTokenExpiresIn)) {
            _tmpRefreshTokenExpiresIn = null
          } else {
            _tmpRefreshTokenExpiresIn = _stmt.getLong(_columnIndexOfRefreshTokenExpiresIn)
          }
          _result = AuthEntity(_tmpOperationType,_tmpAccessToken,_tmpRefreshToken,_tmpAccessTokenExpiresIn,_tmpRefreshTokenExpiresIn)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Non-null variant used by getNumberPurchaseAuthSuspend: the row mapping is the same, and only
     * the empty case differs.
     */
    private fun selectNpAuthSuspend(operationType: String, _connection: SQLiteConnection): AuthEntity {
      val _sql: String = "SELECT * FROM auth WHERE operationType=?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, operationType)
        val _columnIndexOfOperationType: Int = getColumnIndexOrThrow(_stmt,
            "operationType")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
        val _columnIndexOfAccessTokenExpiresIn: Int = getColumnIndexOrThrow(_stmt,
            "accessTokenExpiresIn")
        val _columnIndexOfRefreshTokenExpiresIn: Int = getColumnIndexOrThrow(_stmt,
            "refreshTokenExpiresIn")
        val _result: AuthEntity
        if (_stmt.step()) {
          val _tmpOperationType: String
          _tmpOperationType = _stmt.getText(_columnIndexOfOperationType)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          val _tmpRefreshToken: String?
          if (_stmt.isNull(_columnIndexOfRefreshToken)) {
            _tmpRefreshToken = null
          } else {
            _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
          }
          val _tmpAccessTokenExpiresIn: Long?
          if (_stmt.isNull(_columnIndexOfAccessTokenExpiresIn)) {
            _tmpAccessTokenExpiresIn = null
          } else {
            _tmpAccessTokenExpiresIn = _stmt.getLong(_columnIndexOfAccessTokenExpiresIn)
          }
          val _tmpRefreshTokenExpiresIn: Long?
          if (_stmt.isNull(_columnIndexOfRefreshTokenExpiresIn)) {
            _tmpRefreshTokenExpiresIn = null
          } else {
            _tmpRefreshTokenExpiresIn = _stmt.getLong(_columnIndexOfRefreshTokenExpiresIn)
          }
          _result = AuthEntity(_tmpOperationType,_tmpAccessToken,_tmpRefreshToken,_tmpAccessTokenExpiresIn,_tmpRefreshTokenExpiresIn)
        } else {
          // error() throws IllegalStateException; the finally block still closes the statement
          // before the exception leaves the method.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <my.beeline.selfservice.`data`.AuthEntity>.")
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
