/*
 * Builds storage, data-access and network objects for Koin by variant. Every input comes from the
 * given scope, except for the Gson instance, which is configured here. The variants produce an
 * auth API holder, DAOs from qualified databases, an order interactor, a Retrofit client on the
 * long_time_okhttp client, OTP dependencies, and a Media3 SimpleCache in external storage. Any
 * other value produces a location API. The parameters holder is never read.
 */
package app.di27

import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import api.HitterAuthApiDataSource
import com.google.gson.GsonBuilder
import analytics5.HitterAnalytics
import app.device.HitterAuthMode
import app.endpoint.Environment2
import app.geolocation.LocationApi
import hitter.HitterAuthApiHolder
import my.beeline.hub.coredata.models.StrDate
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.stories.room.StoriesDatabase
import my.beeline.hub.utils.DateDeserializer
import my.beeline.hub.utils.DateSerializer
import my.beeline.hub.utils.StrDateDeserializer
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.repository.otp.OTPRepository
import my.beeline.hub.coredata.api.TariffApi
import okhttp3.OkHttpClient
import my.beeline.hub.sebdomain.order_factory.OrderInteractor
import my.beeline.hub.sebdomain.order_factory.OrderFactoryProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.selfservice.flow.OtpDependencies
import app.environment.Storage
import java.io.File
import java.util.Date

/** Shared definition lambda; [variant] selects what it builds. */
class StorageDefinitions(@JvmField val variant: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Any variant outside 0 to 8, such as 9 or -1, yields the location API from the
     * retrofit_with_api_result instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (variant) {
        0 -> {
            val retrofitQualifier = named(HitterAuthMode.HitterAuth.retrofitKey)
            val api = scope.get<Retrofit>(retrofitQualifier).create(HitterAuthApiDataSource::class.java)
            HitterAuthApiHolder(api)
        }
        // Variants 1 and 6 read from two differently named DataBase definitions: selfServiceDBV2
        // for the auth DAO and selfServiceDB for the portation DAO.
        1 -> scope.get<DataBase>(named("selfServiceDBV2")).authDao()
        2 -> {
            val orderFactoryProvider = scope.get<OrderFactoryProvider>()
            val tariffApi = scope.get<TariffApi>()
            OrderInteractor(orderFactoryProvider, tariffApi)
        }
        3 -> {
            val client = scope.get<OkHttpClient>(named("long_time_okhttp"))
            val converterFactory = scope.get<GsonConverterFactory>()
            val callAdapterFactory = scope.get<RxJava2CallAdapterFactory>()
            val storage = scope.get<Storage>()
            // Here both the converter factory and the call adapter factory are resolved from the
            // scope. The base URL is read from storage for the telco environment when the instance
            // is built.
            Retrofit.Builder()
                .baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build()
        }
        4 -> {
            val gsonBuilder = GsonBuilder()
            // Date gets a deserializer and a serializer registered separately, while StrDate gets
            // only a deserializer, so StrDate values are written without a custom serializer.
            gsonBuilder.registerTypeAdapter(Date::class.java, DateDeserializer())
            gsonBuilder.registerTypeAdapter(Date::class.java, DateSerializer())
            gsonBuilder.registerTypeAdapter(StrDate::class.java, StrDateDeserializer())
            gsonBuilder.create()
        }
        5 -> scope.get<StoriesDatabase>().storyDao()
        6 -> scope.get<DataBase>(named("selfServiceDB")).portationDao()
        7 -> {
            val otpRepository = scope.get<OTPRepository>()
            val preferences = scope.get<Preferences>()
            OtpDependencies(otpRepository, preferences)
        }
        8 -> {
            val applicationContext = scope.androidContext().applicationContext
            // If getExternalFilesDir returns null, for example when shared storage is unavailable,
            // the thrown exception is caught by this same block. It is reported to analytics,
            // printed, and replaced by an IllegalStateException carrying its text.
            val file = try {
                File(applicationContext.getExternalFilesDir(null) ?: throw IllegalStateException("External files directory is unavailable"), "hitter")
            } catch (e: Exception) {
                HitterAnalytics.reportError(e)
                e.printStackTrace()
                throw IllegalStateException("Can't execute applicationContext.getExternalFileDir(): error = $e")
            }
            // NoOpCacheEvictor never removes entries, so the cache in the hitter folder has no
            // size limit. The scoped database provider holds its index. Media3 allows only one
            // active SimpleCache per directory, so this definition must not produce two live
            // instances.
            SimpleCache(file, NoOpCacheEvictor(), scope.get<DatabaseProvider>())
        }
        else -> scope.get<Retrofit>(named("retrofit_with_api_result")).create(LocationApi::class.java)
    }
}
