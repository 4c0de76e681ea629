/*
 * Acts as one callable whose kind selects a Koin definition body or, for kind 0, a minimum
 * intrinsic size query. Most branches read dependencies from the receiver scope and assemble
 * Retrofit services, repositories, a view model, a use case, a download component and a saver;
 * kind 5 builds a logging interceptor without touching the scope. Kind 7 is the only branch that
 * reads the argument as Koin parameters, and the fallback branch covers every kind from 10 upward
 * as well as negative ones.
 */
package app.di.modules

import android.os.Bundle
import androidx.media3.datasource.cache.CacheDataSource
import app.device.HitterAuthMode
import app.domain.repository.ConfigProvider
import app.iin.IinSaver
import app.selfservice.flow.NumberPurchaseUseCase
import com.google.gson.Gson
import concurrent.TaskExecutor
import download.IInnovationB
import download.MediaDownloadIndex
import download.MediaDownloaderFactory
import hitter.HitterAccountRepository
import hitterapi.HitterAccountApi
import hub.Hub
import identification.IdentificationService
import measure.IntrinsicSource
import mediadb.MediaDatabaseProvider
import moshiapi.MoshiServiceApi
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.feature.mobileid.api.MobileIdApi
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.NumberDao
import my.beeline.selfservice.data.repository.numbers.NumbersRepository
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import retrofit2.Retrofit
import selfservice.welrenor.ProcessStatusApi
import processdata.ProcessRepository
import saver.SaverEnum
import serializationapi.SerializationServiceApi
import app.device3.TokenProvider
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ModuleBindingT2(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, argument: Any?): Any? = when (kind) {
        0 -> (receiver as IntrinsicSource).minIntrinsicSize(argument as Int)
        1 -> {
            val scope = receiver as Scope
            // The API is created from the Retrofit-backed factory named
            // "retrofit_with_moshi_and_api_result".
            val qualifier = named("retrofit_with_moshi_and_api_result")
            (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(MoshiServiceApi::class.java)
        }
        2 -> {
            val scope = receiver as Scope
            // The Retrofit instance comes from the key exposed by the HitterAuth mode and is
            // paired with an unqualified config provider.
            val qualifier = named(HitterAuthMode.HitterAuth.retrofitKey)
            HitterAccountRepository(
                (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(HitterAccountApi::class.java),
                scope.get(ConfigProvider::class, null, null) as ConfigProvider,
            )
        }
        3 -> {
            val scope = receiver as Scope
            SaverEnum(scope.get(Hub::class, null, null) as Hub)
        }
        4 -> {
            val scope = receiver as Scope
            ProcessRepository(
                scope.get(ProcessStatusApi::class, null, null) as ProcessStatusApi,
                scope.get(Gson::class, null, null) as Gson,
            )
        }
        5 -> {
            val interceptor = HttpLoggingInterceptor()
            // Level NONE makes the interceptor log nothing, so adding it to a client leaves
            // traffic unlogged until the level is raised.
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            interceptor
        }
        6 -> {
            val scope = receiver as Scope
            val qualifier = named("retrofit_with_kotlinx_serialization_and_api_result")
            (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(SerializationServiceApi::class.java)
        }
        7 -> {
            val scope = receiver as Scope
            // The caller must supply a Bundle in the definition parameters, which is fetched by
            // type; the use case and token provider come from the scope.
            val parameters = argument as ParametersHolder
            EsimViewModel(
                parameters.get<Bundle>(),
                scope.get(NumberPurchaseUseCase::class, null, null) as NumberPurchaseUseCase,
                scope.get(TokenProvider::class, null, null) as TokenProvider,
            )
        }
        8 -> {
            val scope = receiver as Scope
            // The self-service auth, ID data and number DAOs and the cache provider each need
            // their own named qualifier, while the repository, both preference stores and the
            // Mobile ID API are unqualified.
            NumberPurchaseUseCase(
                scope.get(NumbersRepository::class, null, null) as NumbersRepository,
                scope.get(AuthDao::class, named("selfServiceAuthDao"), null) as AuthDao,
                scope.get(CacheProvider::class, named("selfServiceCacheProvider"), null) as CacheProvider,
                scope.get(IdDataDao::class, named("selfServiceIdDataDao"), null) as IdDataDao,
                scope.get(NumberDao::class, named("selfServiceNumberDao"), null) as NumberDao,
                scope.get(Preferences::class, null, null) as Preferences,
                scope.get(SelfServicePreferences::class, null, null) as SelfServicePreferences,
                scope.get(MobileIdApi::class, null, null) as MobileIdApi,
            )
        }
        9 -> {
            val scope = receiver as Scope
            val databaseProvider = scope.get(MediaDatabaseProvider::class, null, null) as MediaDatabaseProvider
            val cacheDataSourceFactory =
                scope.get(CacheDataSource.Factory::class, null, null) as CacheDataSource.Factory
            // A fresh TaskExecutor is created on every call and handed only to the downloader
            // factory, so separate resolutions do not share it.
            val executor = TaskExecutor()
            // androidContext requires an Android context to have been registered when Koin was
            // started; the download index and downloader factory are constructed here rather than
            // resolved.
            IInnovationB(
                scope.androidContext(),
                MediaDownloadIndex(databaseProvider),
                MediaDownloaderFactory(cacheDataSourceFactory, executor),
            )
        }
        else -> {
            // IinSaver gets the IdDataDao under the same selfServiceIdDataDao qualifier that kind
            // 8 uses, plus the unqualified identification service, Hub and preferences.
            val scope = receiver as Scope
            IinSaver(
                scope.get(IdentificationService::class, null, null) as IdentificationService,
                scope.get(IdDataDao::class, named("selfServiceIdDataDao"), null) as IdDataDao,
                scope.get(Hub::class, null, null) as Hub,
                scope.get(Preferences::class, null, null) as Preferences,
            )
        }
    }
}
