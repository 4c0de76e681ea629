/*
 * Backs the abstract DataBase with a SQLite schema of six tables and hands out one DAO
 * implementation per table group. When the database opens, the delegate from createOpenDelegate
 * builds the tables in a new file, or checks an existing file's columns against the expected
 * layout. It then starts the invalidation tracker, whose table list createInvalidationTracker
 * supplies. Each DAO getter returns an instance built lazily and given this database object.
 * clearAllTables empties the same six tables that createAllTables makes and the tracker watches.
 */
package my.beeline.selfservice.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.util.dropFtsSyncTriggers
import kotlin.reflect.KClass

/**
 * Table names recur in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables, so adding or renaming a table means editing each of them together with the
 * schema version and the identity hash.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ArrayInDataClass"]) class DataBase_Impl : DataBase() {
  /**
   * Each DAO is built on the first call to its getter. Kotlin's default lazy is synchronized, so
   * concurrent first calls still yield a single instance per database object.
   */
  private val _cacheDao: CacheDao by lazy {
       CacheDao_Impl(this)
  }
  private val _idDataDao: IdDataDao by lazy {
       IdDataDao_Impl(this)
  }
  private val _numberDao: NumberDao by lazy {
       NumberDao_Impl(this)
  }
  private val _portationDao: PortationDao by lazy {
       PortationDao_Impl(this)
  }
  private val _cSADataDao: CSADataDao by lazy {
       CSADataDao_Impl(this)
  }
  private val _authDao: AuthDao by lazy {
       AuthDao_Impl(this)
  }
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 17 and the first hash describe this schema. The same first hash is written into
    // room_master_table in createAllTables, so the two copies of that string must stay identical.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(17, "bc97ec98e6448ff52c20fe1e5a9d9a6c", "db2356446bbad5cab06a3bc432b0cb7b") {

       // Builds every table when the file is new. IF NOT EXISTS turns a statement into a no-op for
       // a table that is already present. The NOT NULL and PRIMARY KEY choices here must match the
       // Column entries checked in onValidateSchema, or a freshly created file fails its own
       // validation.
       override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `cacheTime` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `id_data` (`purpose` TEXT NOT NULL, `docType` INTEGER NOT NULL, `docTypeValue` TEXT, `gender` TEXT, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `birthDate` TEXT, `iin` TEXT, `issuer` TEXT, `issueDate` TEXT, `expirationDate` TEXT, `docNumber` TEXT, `originalImage` TEXT, `originalImageFront` TEXT, `originalImageBack` TEXT, `facePicture` TEXT, `countryCode` TEXT, `type` TEXT, PRIMARY KEY(`purpose`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `number` (`id` INTEGER NOT NULL, `msisdn` TEXT, `priceplanId` TEXT, `price` INTEGER, `numberCategoryId` TEXT, `hash` TEXT, `totalPaymentAmount` INTEGER, `isPricePlanChecked` INTEGER NOT NULL, `processId` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `portation` (`id` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, `priceplanId` TEXT, `pricePlanName` TEXT, `discountText` TEXT, `pricePlanAmount` TEXT, `amountWithDiscount` TEXT, `totalPaymentAmount` INTEGER, `isPricePlanChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `csa_data` (`id` INTEGER NOT NULL, `deliveryType` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`operationType` TEXT NOT NULL, `accessToken` TEXT, `refreshToken` TEXT, `accessTokenExpiresIn` INTEGER, `refreshTokenExpiresIn` INTEGER, PRIMARY KEY(`operationType`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The master row uses a fixed id with INSERT OR REPLACE, so running this again overwrites
        // the single identity row instead of adding a second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc97ec98e6448ff52c20fe1e5a9d9a6c')")
      }

       // Drops only the six app tables and leaves room_master_table in place. A later
       // createAllTables rewrites its identity row through INSERT OR REPLACE.
       override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `cache`")
        connection.execSQL("DROP TABLE IF EXISTS `id_data`")
        connection.execSQL("DROP TABLE IF EXISTS `number`")
        connection.execSQL("DROP TABLE IF EXISTS `portation`")
        connection.execSQL("DROP TABLE IF EXISTS `csa_data`")
        connection.execSQL("DROP TABLE IF EXISTS `auth`")
      }

       override fun onCreate(connection: SQLiteConnection) {
      }

       // Starts change tracking for the tables named in createInvalidationTracker once the
       // database is open.
       override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

       override fun onPostMigrate(connection: SQLiteConnection) {
      }

       // Removes any full-text-search sync triggers found on the connection before migration steps
       // run.
       override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

       // Compares each table's actual layout, read from the connection, with the layout the
       // entities expect, in the order cache, id_data, number, portation, csa_data, auth. The
       // first mismatch returns a failed result whose text shows the expected and found TableInfo,
       // so any later table that also differs is not reported in that run.
       override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCache: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // Column arguments are name, SQL type, not-null flag, primary-key position and default
        // value. Here `key` is TEXT, not null, position 1 of the key and has no default. Position
        // 0 marks a column outside the primary key.
        _columnsCache.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("cacheTime", TableInfo.Column("cacheTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The foreign-key and index sets stay empty for every table because no CREATE statement
        // above declares either. They are declared var so each later table can reuse the names
        // with fresh sets.
        var _foreignKeysCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        var _indicesCache: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        var _infoCache: TableInfo = TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache)
        var _existingCache: TableInfo = read(connection, "cache")
        // A difference in any column's type, nullability or key position, or a column present on
        // one side only, makes this comparison fail.
        if (!_infoCache.equals(_existingCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |cache(my.beeline.selfservice.data.CacheEntity).
              | Expected:
              |""".trimMargin() + _infoCache + """
              |
              | Found:
              |""".trimMargin() + _existingCache)
        }
        val _columnsIdData: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsIdData.put("purpose", TableInfo.Column("purpose", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("docType", TableInfo.Column("docType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("docTypeValue", TableInfo.Column("docTypeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("middleName", TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("iin", TableInfo.Column("iin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("issuer", TableInfo.Column("issuer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("issueDate", TableInfo.Column("issueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("expirationDate", TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("docNumber", TableInfo.Column("docNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("originalImage", TableInfo.Column("originalImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("originalImageFront", TableInfo.Column("originalImageFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("originalImageBack", TableInfo.Column("originalImageBack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("facePicture", TableInfo.Column("facePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIdData.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _foreignKeysCache = mutableSetOf<TableInfo.ForeignKey>()
        _indicesCache = mutableSetOf<TableInfo.Index>()
        _infoCache = TableInfo("id_data", _columnsIdData, _foreignKeysCache, _indicesCache)
        _existingCache = read(connection, "id_data")
        if (!_infoCache.equals(_existingCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |id_data(my.beeline.selfservice.data.IdData).
              | Expected:
              |""".trimMargin() + _infoCache + """
              |
              | Found:
              |""".trimMargin() + _existingCache)
        }
        val _columnsNumber: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsNumber.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNumber.put("msisdn", TableInfo.Column("msisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNumber.put("priceplanId", TableInfo.Column("priceplanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNumber.put("price", TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNumber.put("numberCategoryId", TableInfo.Column("numberCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNumber.put("hash", TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNumber.put("totalPaymentAmount", TableInfo.Column("totalPaymentAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNumber.put("isPricePlanChecked", TableInfo.Column("isPricePlanChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNumber.put("processId", TableInfo.Column("processId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _foreignKeysCache = mutableSetOf<TableInfo.ForeignKey>()
        _indicesCache = mutableSetOf<TableInfo.Index>()
        _infoCache = TableInfo("number", _columnsNumber, _foreignKeysCache, _indicesCache)
        _existingCache = read(connection, "number")
        if (!_infoCache.equals(_existingCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |number(my.beeline.selfservice.data.NumberToBuy).
              | Expected:
              |""".trimMargin() + _infoCache + """
              |
              | Found:
              |""".trimMargin() + _existingCache)
        }
        val _columnsPortation: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsPortation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // phoneNumber is not null, unlike the other text columns of portation. A file in which it
        // was created as nullable fails validation.
        _columnsPortation.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPortation.put("priceplanId", TableInfo.Column("priceplanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPortation.put("pricePlanName", TableInfo.Column("pricePlanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPortation.put("discountText", TableInfo.Column("discountText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPortation.put("pricePlanAmount", TableInfo.Column("pricePlanAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPortation.put("amountWithDiscount", TableInfo.Column("amountWithDiscount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPortation.put("totalPaymentAmount", TableInfo.Column("totalPaymentAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPortation.put("isPricePlanChecked", TableInfo.Column("isPricePlanChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _foreignKeysCache = mutableSetOf<TableInfo.ForeignKey>()
        _indicesCache = mutableSetOf<TableInfo.Index>()
        _infoCache = TableInfo("portation", _columnsPortation, _foreignKeysCache, _indicesCache)
        _existingCache = read(connection, "portation")
        if (!_infoCache.equals(_existingCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |portation(my.beeline.selfservice.data.PortationData).
              | Expected:
              |""".trimMargin() + _infoCache + """
              |
              | Found:
              |""".trimMargin() + _existingCache)
        }
        val _columnsCSAData: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsCSAData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCSAData.put("deliveryType", TableInfo.Column("deliveryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _foreignKeysCache = mutableSetOf<TableInfo.ForeignKey>()
        _indicesCache = mutableSetOf<TableInfo.Index>()
        _infoCache = TableInfo("csa_data", _columnsCSAData, _foreignKeysCache, _indicesCache)
        _existingCache = read(connection, "csa_data")
        if (!_infoCache.equals(_existingCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |csa_data(my.beeline.selfservice.data.CSAData).
              | Expected:
              |""".trimMargin() + _infoCache + """
              |
              | Found:
              |""".trimMargin() + _existingCache)
        }
        val _columnsAuth: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        _columnsAuth.put("operationType", TableInfo.Column("operationType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuth.put("accessToken", TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuth.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuth.put("accessTokenExpiresIn", TableInfo.Column("accessTokenExpiresIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuth.put("refreshTokenExpiresIn", TableInfo.Column("refreshTokenExpiresIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _foreignKeysCache = mutableSetOf<TableInfo.ForeignKey>()
        _indicesCache = mutableSetOf<TableInfo.Index>()
        _infoCache = TableInfo("auth", _columnsAuth, _foreignKeysCache, _indicesCache)
        _existingCache = read(connection, "auth")
        if (!_infoCache.equals(_existingCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |auth(my.beeline.selfservice.data.AuthEntity).
              | Expected:
              |""".trimMargin() + _infoCache + """
              |
              | Found:
              |""".trimMargin() + _existingCache)
        }
        // Reached only when all six tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No shadow tables or views exist, so both maps stay empty. The six names passed are the tables
   * whose writes notify observers, and they must match the names created above or changes to a
   * table left out here go unnoticed.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this,
        _shadowTablesMap, _viewTables, "cache", "id_data", "number", "portation", "csa_data", "auth")
  }

  /**
   * Returns an empty list, so this class contributes no automatic migration steps when an older
   * file is opened.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    return mutableListOf<Migration>()
  }

  /**
   * Maps each DAO interface to the converter classes its implementation lists, so the library can
   * confirm that every needed converter was supplied.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>,
        List<KClass<*>>>()
    _typeConvertersMap.put(CacheDao::class, CacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(IdDataDao::class, IdDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NumberDao::class, NumberDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PortationDao::class, PortationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CSADataDao::class, CSADataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AuthDao::class, AuthDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, like createAutoMigrations: building the database requires no auto-migration spec
   * instances.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Each getter returns the same lazily built DAO for the life of this database object.
   */
  public override fun cacheDao(): CacheDao = _cacheDao

  public override fun idDataDao(): IdDataDao = _idDataDao

  public override fun numberDao(): NumberDao = _numberDao

  public override fun portationDao(): PortationDao = _portationDao

  public override fun csaDataDao(): CSADataDao = _cSADataDao

  public override fun authDao(): AuthDao = _authDao

  /**
   * Deletes the rows of the six tables but keeps their structure. The false argument declares that
   * no table has foreign keys, which fits the empty foreign-key sets in onValidateSchema.
   */
  public override fun clearAllTables() {
    super.performClear(false, "cache", "id_data", "number", "portation", "csa_data", "auth")
  }
}
