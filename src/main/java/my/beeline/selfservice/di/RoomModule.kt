/*
 * Builds the self-service Room database once and hands out its DAOs and a cache provider through
 * Koin, each under its own string qualifier. Every DAO factory looks up the shared database by the
 * "selfServiceDB" qualifier and asks it for one DAO. The cache provider pairs the cache DAO with a
 * Gson resolved without a qualifier, so a Gson definition must exist in the Koin graph.
 */
package my.beeline.selfservice.di

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.CSADataDao
import my.beeline.selfservice.data.CacheDao
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.Migrations
import my.beeline.selfservice.data.NumberDao
import my.beeline.selfservice.data.PortationDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val selfServiceRoomModule: Module = module {
	// Declared as single, so all the DAO factories below share this one database instance within
	// the Koin container.
	single<DataBase>(named("selfServiceDB")) {
		providesRoomDatabase(androidContext())
	}

	// Each injection reruns this factory, but it only fetches a DAO from the shared database and
	// opens nothing new.
	factory<CacheDao>(named("selfServiceCacheDao")) {
		val dataBase = get<DataBase>(named("selfServiceDB"))
		providesCacheDao(dataBase)
	}
	factory<IdDataDao>(named("selfServiceIdDataDao")) {
		val dataBase = get<DataBase>(named("selfServiceDB"))
		providesIdDataDao(dataBase)
	}
	factory<NumberDao>(named("selfServiceNumberDao")) {
		val dataBase = get<DataBase>(named("selfServiceDB"))
		providesNumberDao(dataBase)
	}

	factory<PortationDao>(named("selfServicePortationDao")) {
		val dataBase = get<DataBase>(named("selfServiceDB"))
		providesPortationDao(dataBase)
	}

	factory<CSADataDao>(named("selfServiceCSADataDao")) {
		val dataBase = get<DataBase>(named("selfServiceDB"))
		providesCSADataDao(dataBase)
	}

	factory<AuthDao>(named("selfServiceAuthDao")) {
		val dataBase = get<DataBase>(named("selfServiceDB"))
		provideAuthDao(dataBase)
	}

	// Qualifier strings must match the definitions above exactly, or Koin fails when it resolves
	// this definition.
	factory<CacheProvider>(named("selfServiceCacheProvider")) {
		cacheProvider(
				get<CacheDao>(named("selfServiceCacheDao")),
				get<Gson>(),
		)
	}
}

private fun cacheProvider(dao: CacheDao, gson: Gson): CacheProvider = CacheProvider(dao, gson)

private fun provideAuthDao(base: DataBase): AuthDao = base.authDao()

private fun providesCSADataDao(base: DataBase): CSADataDao = base.csaDataDao()

private fun providesCacheDao(base: DataBase): CacheDao = base.cacheDao()

private fun providesIdDataDao(base: DataBase): IdDataDao = base.idDataDao()

private fun providesNumberDao(base: DataBase): NumberDao = base.numberDao()

private fun providesPortationDao(base: DataBase): PortationDao = base.portationDao()

/**
 * Room chains the listed migrations, so a version 7 file goes 7→13→14→15→16. Any start version
 * with no such path is dropped and recreated instead, which loses stored data.
 */
private fun providesRoomDatabase(context: Context): DataBase =
		Room.databaseBuilder(context.applicationContext, DataBase::class.java, "selfServices.db")
				.fallbackToDestructiveMigration()
				.addMigrations(
						Migrations.MIGRATION_7_13,
						Migrations.MIGRATION_13_14,
						Migrations.MIGRATION_14_15,
						Migrations.MIGRATION_15_16,
				)
				.build()
