/*
 * Wires the identification feature into Koin: one Room database, DAOs taken from it, a
 * Retrofit-built IdentificationApi, a repository on the IO dispatcher, and use cases and view
 * models on top. Koin resolves lazily and bottom-up, so building a use case first builds the
 * repository, the API and the database it depends on. The DAOs and the API are registered only
 * under string qualifiers, so a consumer must ask with the same named() value. A plain get() for
 * those types finds nothing in this module.
 */
package my.beeline.hub.core_identification.di

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.core_identification.IdentificationRepo
import my.beeline.hub.core_identification.IdentificationRepoImpl
import my.beeline.hub.core_identification.SendValvoNoUseCase
import my.beeline.hub.core_identification.SendFaceUseCase
import my.beeline.hub.core_identification.data.IdentificationApi
import my.beeline.hub.core_identification.valvono.ValvoNoViewModel
import my.beeline.hub.core_identification.self_service.FaceScanViewModel
import my.beeline.hub.core_identification.self_service.UserRegisterViewModel
import my.beeline.hub.core_identification.self_service.usecase.FaceScanUseCase
import my.beeline.hub.core_identification.self_service.usecase.GetAuthTokenUseCase
import my.beeline.hub.core_identification.self_service.usecase.GetUserDataUseCase
import my.beeline.hub.core_identification.usecase.GetUserVerificationUseCase
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.analytics.IdentificationAnalytics
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.CacheDao
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.Migrations
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object CoreIdentificationModule {
    val module: Module = module {

        // A single, so every DAO factory below reads from one shared database for the app's
        // lifetime.
        single(named("selfServiceDB")) {
            providesRoomDatabase(androidContext())
        }

        // Each factory calls the DAO getter on that shared database on every injection; it never
        // opens a second database.
        factory(named("selfServiceCacheDao")) {
            providesCacheDao(get(named("selfServiceDB")))
        }

        factory(named("selfServiceIdDataDao")) {
            providesIdDataDao(get(named("selfServiceDB")))
        }

        factory(named("selfServiceAuthDao")) {
            providesAuthDao(get(named("selfServiceDB")))
        }

        // Takes the unqualified Retrofit defined elsewhere in the graph and builds the API once.
        single(named("identification_api_service")) {
            provideIdentificationApiService(get())
        }

        // An unqualified get<CoroutineDispatcher>() resolves to Dispatchers.IO; the repository
        // below receives it.
        single<CoroutineDispatcher> { Dispatchers.IO }

        single { IdentificationAnalytics(get()) }

        // The repository resolves through a plain get() by type in every use case below.
        single {
            provideIdentificationRepo(
                get(named("identification_api_service")),
                get()
            )
        }

        // Named so ValvoNoViewModel below can ask for this exact instance; an unnamed get() for
        // SendValvoNoUseCase would not find it.
        single(named("doc_scan_use_case")) {
            provideSendValvoNoUseCase(
                get(),
                get(named("selfServiceIdDataDao"))
            )
        }

        single {
            provideSendFaceScanUseCase(
                get(),
                get(named("selfServiceIdDataDao"))
            )
        }

        single {
            provideGetUserVerificationUseCase(get(named("selfServiceIdDataDao")))
        }

        // The unnamed get() calls resolve IdentificationRepo, AnalyticsReporter and Preferences by
        // type; only the DAO needs its qualifier.
        single {
            provideUserRegisterUseCase(
                get(),
                get(named("selfServiceIdDataDao")),
                get(),
                get()
            )
        }

        single {
            provideFaceScanUseCase(
                get(),
                get(named("selfServiceIdDataDao"))
            )
        }

        // Needs both the id-data DAO and the auth DAO, each by its own qualifier.
        single {
            provideLoginUseCase(
                get(),
                get(named("selfServiceIdDataDao")),
                get(named("selfServiceAuthDao"))
            )
        }

        // Registered with factory, so each get() builds a new instance and nothing ties it to a
        // ViewModelStore. The first argument is the named use case; the other five resolve by
        // type.
        factory { ValvoNoViewModel(get(named("doc_scan_use_case")), get(), get(), get(), get(), get()) }

        // viewModelOf fills each constructor parameter with get(), so every dependency must
        // resolve by type without a qualifier.
        viewModelOf(::UserRegisterViewModel)

        viewModelOf(::FaceScanViewModel)
    }

    /**
     * Uses applicationContext so the database holds no activity. The listed migrations chain from
     * version 7 to 16. An upgrade from 7 runs all four in order. An upgrade from 10 finds no
     * migration that starts there, so fallbackToDestructiveMigration drops and recreates the
     * tables and the stored data is lost.
     */
    private fun providesRoomDatabase(context: Context): DataBase =
        Room.databaseBuilder(context.applicationContext, DataBase::class.java, "selfServices.db")
            .fallbackToDestructiveMigration()
            .addMigrations(
                Migrations.MIGRATION_7_13,
                Migrations.MIGRATION_13_14,
                Migrations.MIGRATION_14_15,
                Migrations.MIGRATION_15_16
            )
            .build()

    private fun providesCacheDao(dataBase: DataBase): CacheDao = dataBase.cacheDao()

    private fun providesIdDataDao(dataBase: DataBase): IdDataDao = dataBase.idDataDao()

    private fun providesAuthDao(dataBase: DataBase): AuthDao = dataBase.authDao()

    /**
     * Retrofit builds the implementation at runtime from the interface's annotations.
     */
    private fun provideIdentificationApiService(retrofit: Retrofit): IdentificationApi =
        retrofit.create(IdentificationApi::class.java)

    /**
     * The dispatcher passed here is the IO one registered above.
     */
    private fun provideIdentificationRepo(
        api: IdentificationApi,
        dispatcher: CoroutineDispatcher
    ): IdentificationRepo = IdentificationRepoImpl(api, dispatcher)

    private fun provideSendValvoNoUseCase(
        repo: IdentificationRepo,
        idDataDao: IdDataDao
    ): SendValvoNoUseCase = SendValvoNoUseCase(repo, idDataDao)

    private fun provideSendFaceScanUseCase(
        repo: IdentificationRepo,
        idDataDao: IdDataDao
    ): SendFaceUseCase = SendFaceUseCase(repo, idDataDao)

    private fun provideGetUserVerificationUseCase(idDataDao: IdDataDao): GetUserVerificationUseCase =
        GetUserVerificationUseCase(idDataDao)

    /**
     * Builds a GetUserDataUseCase, which also takes the analytics reporter and preferences besides
     * the repository and DAO.
     */
    private fun provideUserRegisterUseCase(
        repo: IdentificationRepo,
        idDataDao: IdDataDao,
        analyticsReporter: AnalyticsReporter,
        preferences: Preferences
    ): GetUserDataUseCase = GetUserDataUseCase(repo, idDataDao, analyticsReporter, preferences)

    private fun provideFaceScanUseCase(
        repo: IdentificationRepo,
        idDataDao: IdDataDao
    ): FaceScanUseCase = FaceScanUseCase(repo, idDataDao)

    private fun provideLoginUseCase(
        repo: IdentificationRepo,
        idDataDao: IdDataDao,
        authDao: AuthDao
    ): GetAuthTokenUseCase = GetAuthTokenUseCase(repo, idDataDao, authDao)
}
