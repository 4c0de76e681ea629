/*
 * Holds Room schema migrations up to version 17, each step running raw SQL that adds columns or
 * creates tables in place so stored rows survive. Room picks and chains these by their start and
 * end versions, so a version-7 database goes 7→13→14→15→16→17 in that order.
 */
package my.beeline.selfservice.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    /**
     * One step covers 7 to 13 directly, so this path needs no separate steps between those
     * versions.
     */
    val MIGRATION_7_13: Migration = object : Migration(7, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE number ADD COLUMN totalPaymentAmount INTEGER DEFAULT null")
            // SQLite requires a non-null default when a NOT NULL column is added; existing rows
            // get 1.
            database.execSQL("ALTER TABLE number ADD COLUMN isPricePlanChecked INTEGER DEFAULT 1 not null")
            // IF NOT EXISTS leaves a table that is already present untouched. A quoted 'null'
            // default stores the text null, while the unquoted DEFAULT null elsewhere stores SQL
            // NULL.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS portation (id INTEGER PRIMARY KEY NOT NULL, phoneNumber TEXT NOT NULL DEFAULT 'null', priceplanId TEXT DEFAULT 'null', totalPaymentAmount INTEGER, isPricePlanChecked INTEGER DEFAULT 1 NOT NULL)"
            )
        }
    }
    val MIGRATION_13_14: Migration = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS csa_data (id INTEGER PRIMARY KEY NOT NULL, deliveryType TEXT DEFAULT 'null')"
            )
        }
    }

    val MIGRATION_14_15: Migration = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS auth (operationType TEXT PRIMARY KEY NOT NULL, accessToken TEXT DEFAULT '', refreshToken TEXT DEFAULT '', accessTokenExpiresIn INTEGER, refreshTokenExpiresIn INTEGER)"
            )
        }
    }

    val MIGRATION_15_16: Migration = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE number ADD COLUMN price INTEGER DEFAULT null")
            database.execSQL("ALTER TABLE number ADD COLUMN processId TEXT DEFAULT null")
            // Adds the type column that IdDataDao binds as parameter 19 and reads by name.
            database.execSQL("ALTER TABLE id_data ADD COLUMN type Text DEFAULT null")
        }
    }

    val MIGRATION_16_17: Migration = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE portation ADD COLUMN pricePlanName TEXT DEFAULT null")
            database.execSQL("ALTER TABLE portation ADD COLUMN pricePlanAmount TEXT DEFAULT null")
            database.execSQL("ALTER TABLE portation ADD COLUMN amountWithDiscount Text DEFAULT null")
            database.execSQL("ALTER TABLE portation ADD COLUMN discountText TEXT DEFAULT null")
        }
    }

}
