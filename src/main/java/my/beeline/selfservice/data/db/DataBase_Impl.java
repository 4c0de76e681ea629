/*
 * Defines a database schema of four tables (cache, id_data, number and portation) and compares
 * existing tables against an expected description of each. Method e builds an anonymous callback
 * whose overrides create the tables, drop them, compare column descriptions, and call the
 * listeners held in field h. That callback, two string literals and the configuration argument are
 * combined into the object e returns. Method d names the same four tables for the object it
 * builds. The table list, the CREATE statements, the column descriptions in g and the identity
 * string all describe one schema and must change together.
 */
package my.beeline.selfservice.data.db;

import my.beeline.selfservice.data.CacheDao;
import my.beeline.selfservice.data.IdDataDao;
import my.beeline.selfservice.data.NumberDao;
import my.beeline.selfservice.data.PortationDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import k2.a0.a.c;
import k2.y.e;
import k2.y.f;
import k2.y.m;
import k2.y.u.d;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
  // Each DAO field is volatile, so a value written by one thread is seen by other threads without
  // locking.
  public volatile IdDataDao _idDataDao;

  public volatile CacheDao _cacheDao;

  public volatile NumberDao _numberDao;

  public volatile PortationDao _portationDao;

  @Override
  public c e(k2.y.c configuration) {
    // The first string literal after this callback is the same one the INSERT below writes into
    // room_master_table, so a schema change means changing both together.
    final m _openCallback = new m(configuration, new m.a(13) {
      @Override
      public void a(k2.a0.a.b _db) {
        // IF NOT EXISTS leaves any table already present untouched, rows and columns included, so
        // an older layout of a table survives this step.
        _db.a("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `cacheTime` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // purpose is the sole primary key, so one row is kept per purpose value; every column
        // except purpose and docType may be NULL.
        _db.a("CREATE TABLE IF NOT EXISTS `id_data` (`purpose` TEXT NOT NULL, `docType` INTEGER NOT NULL, `docTypeValue` TEXT, `gender` TEXT, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `birthDate` TEXT, `iin` TEXT, `issuer` TEXT, `issueDate` TEXT, `expirationDate` TEXT, `docNumber` TEXT, `originalImage` TEXT, `originalImageFront` TEXT, `originalImageBack` TEXT, `facePicture` TEXT, `countryCode` TEXT, PRIMARY KEY(`purpose`))");
        _db.a("CREATE TABLE IF NOT EXISTS `number` (`id` INTEGER NOT NULL, `msisdn` TEXT, `priceplanId` TEXT, `numberCategoryId` TEXT, `hash` TEXT, `totalPaymentAmount` INTEGER, `isPricePlanChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.a("CREATE TABLE IF NOT EXISTS `portation` (`id` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, `priceplanId` TEXT, `totalPaymentAmount` INTEGER, `isPricePlanChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, overwriting an earlier identity
        // string instead of failing on the primary key.
        _db.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1e4ac247060be50f15b3fe50591b9b7')");
      }

      @Override
      public void b(k2.a0.a.b _db) {
        // Drops the four data tables but not room_master_table, then calls b() on each listener in
        // h.
        _db.a("DROP TABLE IF EXISTS `cache`");
        _db.a("DROP TABLE IF EXISTS `id_data`");
        _db.a("DROP TABLE IF EXISTS `number`");
        _db.a("DROP TABLE IF EXISTS `portation`");
        // h is read once for the null check and the size, but each element is fetched again from
        // DataBase_Impl.this.h inside the loop. The list therefore must not shrink while the loop
        // runs.
        final List<? extends f.b> _callbacks = DataBase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((f.b) DataBase_Impl.this.h.get(_i)).b();
          }
        }
      }

      @Override
      public void c(k2.a0.a.b _db) {
        // Touches no tables; it only calls a() on each listener in h, in list order.
        final List<? extends f.b> _callbacks = DataBase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((f.b) DataBase_Impl.this.h.get(_i)).a();
          }
        }
      }

      @Override
      public void d(k2.a0.a.b _db) {
        // Field a is set first, then the method h(_db) runs, then each listener's c(). In Java,
        // the field h and the method h are separate names, so both can exist side by side.
        DataBase_Impl.this.a = _db;
        DataBase_Impl.this.h(_db);
        final List<? extends f.b> _callbacks = DataBase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((f.b) DataBase_Impl.this.h.get(_i)).c();
          }
        }
      }

      @Override
      public void f(k2.a0.a.b _db) {
        k2.y.u.b.a(_db);
      }

      @Override
      public m.b g(k2.a0.a.b _db) {
        // Builds the expected description of each table in turn and returns on the first mismatch,
        // so at most one table is reported. m.b(true, null) is reached only when all four compare
        // equal.
        final HashMap<String, d.a> _columnsCache = new HashMap<String, d.a>(4);
        // In each column entry, the boolean is true exactly for the NOT NULL columns of the CREATE
        // statement, and the fourth argument is 1 for the primary key column and 0 otherwise. For
        // example, key is (TEXT, true, 1) while value is (TEXT, true, 0).
        _columnsCache.put("key", new d.a("key", "TEXT", true, 1, null, 1));
        _columnsCache.put("value", new d.a("value", "TEXT", true, 0, null, 1));
        _columnsCache.put("cacheTime", new d.a("cacheTime", "INTEGER", true, 0, null, 1));
        _columnsCache.put("lastUpdateTime", new d.a("lastUpdateTime", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected for any of the four tables, so both sets start
        // empty.
        final HashSet _foreignKeysCache = new HashSet(0);
        final HashSet _indicesCache = new HashSet(0);
        final d _infoCache = new d("cache", _columnsCache, _foreignKeysCache, _indicesCache);
        final d _existingCache = d.a(_db, "cache");
        if (! _infoCache.equals(_existingCache)) {
          // The message names the table, then a class name in parentheses, then the expected and
          // found descriptions through their toString.
          return new m.b(false, "cache(my.beeline.selfservice.data.db.CacheEntity).\n"
                  + " Expected:\n" + _infoCache + "\n"
                  + " Found:\n" + _existingCache);
        }
        // Capacity 18 equals the number of id_data columns; each table's map is sized to its
        // column count (4, 18, 7 and 5).
        final HashMap<String, d.a> _columnsIdData = new HashMap<String, d.a>(18);
        _columnsIdData.put("purpose", new d.a("purpose", "TEXT", true, 1, null, 1));
        _columnsIdData.put("docType", new d.a("docType", "INTEGER", true, 0, null, 1));
        _columnsIdData.put("docTypeValue", new d.a("docTypeValue", "TEXT", false, 0, null, 1));
        _columnsIdData.put("gender", new d.a("gender", "TEXT", false, 0, null, 1));
        _columnsIdData.put("firstName", new d.a("firstName", "TEXT", false, 0, null, 1));
        _columnsIdData.put("lastName", new d.a("lastName", "TEXT", false, 0, null, 1));
        _columnsIdData.put("middleName", new d.a("middleName", "TEXT", false, 0, null, 1));
        _columnsIdData.put("birthDate", new d.a("birthDate", "TEXT", false, 0, null, 1));
        _columnsIdData.put("iin", new d.a("iin", "TEXT", false, 0, null, 1));
        _columnsIdData.put("issuer", new d.a("issuer", "TEXT", false, 0, null, 1));
        _columnsIdData.put("issueDate", new d.a("issueDate", "TEXT", false, 0, null, 1));
        _columnsIdData.put("expirationDate", new d.a("expirationDate", "TEXT", false, 0, null, 1));
        _columnsIdData.put("docNumber", new d.a("docNumber", "TEXT", false, 0, null, 1));
        _columnsIdData.put("originalImage", new d.a("originalImage", "TEXT", false, 0, null, 1));
        _columnsIdData.put("originalImageFront", new d.a("originalImageFront", "TEXT", false, 0, null, 1));
        _columnsIdData.put("originalImageBack", new d.a("originalImageBack", "TEXT", false, 0, null, 1));
        _columnsIdData.put("facePicture", new d.a("facePicture", "TEXT", false, 0, null, 1));
        _columnsIdData.put("countryCode", new d.a("countryCode", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysIdData = new HashSet(0);
        final HashSet _indicesIdData = new HashSet(0);
        final d _infoIdData = new d("id_data", _columnsIdData, _foreignKeysIdData, _indicesIdData);
        final d _existingIdData = d.a(_db, "id_data");
        if (! _infoIdData.equals(_existingIdData)) {
          return new m.b(false, "id_data(my.beeline.selfservice.data.db.IdData).\n"
                  + " Expected:\n" + _infoIdData + "\n"
                  + " Found:\n" + _existingIdData);
        }
        final HashMap<String, d.a> _columnsNumber = new HashMap<String, d.a>(7);
        _columnsNumber.put("id", new d.a("id", "INTEGER", true, 1, null, 1));
        _columnsNumber.put("msisdn", new d.a("msisdn", "TEXT", false, 0, null, 1));
        _columnsNumber.put("priceplanId", new d.a("priceplanId", "TEXT", false, 0, null, 1));
        _columnsNumber.put("numberCategoryId", new d.a("numberCategoryId", "TEXT", false, 0, null, 1));
        _columnsNumber.put("hash", new d.a("hash", "TEXT", false, 0, null, 1));
        // totalPaymentAmount is a nullable INTEGER (false) while isPricePlanChecked is NOT NULL
        // (true), as in the CREATE statement. Editing one side alone makes the two descriptions
        // disagree.
        _columnsNumber.put("totalPaymentAmount", new d.a("totalPaymentAmount", "INTEGER", false, 0, null, 1));
        _columnsNumber.put("isPricePlanChecked", new d.a("isPricePlanChecked", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNumber = new HashSet(0);
        final HashSet _indicesNumber = new HashSet(0);
        final d _infoNumber = new d("number", _columnsNumber, _foreignKeysNumber, _indicesNumber);
        final d _existingNumber = d.a(_db, "number");
        if (! _infoNumber.equals(_existingNumber)) {
          return new m.b(false, "number(my.beeline.selfservice.data.db.NumberToBuy).\n"
                  + " Expected:\n" + _infoNumber + "\n"
                  + " Found:\n" + _existingNumber);
        }
        final HashMap<String, d.a> _columnsPortation = new HashMap<String, d.a>(5);
        _columnsPortation.put("id", new d.a("id", "INTEGER", true, 1, null, 1));
        // Unlike msisdn in number, phoneNumber here is NOT NULL, so its flag is true.
        _columnsPortation.put("phoneNumber", new d.a("phoneNumber", "TEXT", true, 0, null, 1));
        _columnsPortation.put("priceplanId", new d.a("priceplanId", "TEXT", false, 0, null, 1));
        _columnsPortation.put("totalPaymentAmount", new d.a("totalPaymentAmount", "INTEGER", false, 0, null, 1));
        _columnsPortation.put("isPricePlanChecked", new d.a("isPricePlanChecked", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPortation = new HashSet(0);
        final HashSet _indicesPortation = new HashSet(0);
        final d _infoPortation = new d("portation", _columnsPortation, _foreignKeysPortation, _indicesPortation);
        final d _existingPortation = d.a(_db, "portation");
        if (! _infoPortation.equals(_existingPortation)) {
          return new m.b(false, "portation(my.beeline.selfservice.data.db.PortationData).\n"
                  + " Expected:\n" + _infoPortation + "\n"
                  + " Found:\n" + _existingPortation);
        }
        return new m.b(true, null);
      }

      @Override
      public void e(k2.a0.a.b _db) {
      }
    }, "b1e4ac247060be50f15b3fe50591b9b7", "d80b3c96ed056d582df4cd1ba51bb7bd");
    // The name from configuration.b and the open callback are set on the builder from c.b.a. The
    // built result is handed to configuration.a.a, and its return value is what e returns.
    final c.b.a _sqliteConfig = c.b.a(configuration.b);
    _sqliteConfig.c(configuration.c);
    _sqliteConfig.b(_openCallback);
    return configuration.a.a(_sqliteConfig.a());
  }

  @Override
  public e d() {
    // Both maps start empty with capacity 0, so only the table names in the array are passed; that
    // array must list the same tables the callback creates.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new e(this, _shadowTablesMap, _viewTables, new String[]{"cache","id_data","number","portation"});
  }
}
