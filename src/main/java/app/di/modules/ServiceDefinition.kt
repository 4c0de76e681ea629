/*
 * Implements a two-argument function in which kind selects one of thirteen branches: kinds 0
 * through 11, plus an else branch for every other value. Kinds 2 through 10 and the else branch
 * read the first argument as a Koin Scope and resolve their dependencies from it, some by named
 * qualifiers. From these they build Retrofit API proxies, repositories, an OkHttp client, a DAO or
 * SharedPreferences. Kind 0 forwards a page index to catalog callbacks, kind 1 emits loading
 * content through the given Composer, and kind 11 combines a message id with an int. Arguments of
 * the wrong type for the chosen kind fail their casts with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.modules

import androidx.compose.runtime.updateChangedFlags
import android.content.Context
import androidx.compose.runtime.Composer
import authapi.SelfServiceAuthApi
import callbacks.CatalogScreenCallbacks
import com.google.gson.Gson
import composite.CompositeService
import app.services.ContactModelLoader
import app.device.HitterAuthMode
import weldetec.api.ChangePasswordApi
import app.network.interceptors.HeadersInterceptor
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepositoryImpl
import my.beeline.hub.data.repository.core.contact.ContactPhoneRepository
import my.beeline.hub.data.repository.core.contact.ContactRepository
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.selfservice.data.API
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.repository.otp.OTPRepositoryImpl
import app.network4.TelcoApiService
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import repositories.ServiceRepository
import retrofit2.Retrofit
import app.network.mapper.PlaylistTracksSource
import storage.ServiceStorage
import selfservice.welrenor.AuthInterceptor
import uielementcache.ComposeElementsCache

// Two-argument callback whose behaviour is selected by [kind]; most kinds build Koin definitions.
class ServiceDefinition(@Suppress("UNUSED_PARAMETER") marker: Byte, val kind: Int) : Function2<Any?, Any?, Any?> {

    // Always selects kind 1; the argument is not used.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this(0, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Returns whatever onPageSelected returns for the page index in the second argument.
        0 -> (p1 as CatalogScreenCallbacks).onPageSelected(p2 as Int)
        1 -> {
            val composer = p1 as Composer
            // Changed flags of 1 go through updateChangedFlags, a Compose runtime internal that
            // the file-level suppression makes callable here.
            ComposeElementsCache.LoadingContent(composer, updateChangedFlags(1))
            // Kind 1 yields Unit regardless of the composable call.
            Unit
        }
        2 -> {
            val scope = p1 as Scope
            // The Retrofit instance is picked by the key that HitterAuthMode.HitterAuth carries,
            // and the same Scope also supplies the Gson passed alongside the proxy.
            val retrofit: Retrofit = scope.get(named(HitterAuthMode.HitterAuth.retrofitKey))
            PlaylistTracksSource(retrofit.create(SelfServiceAuthApi::class.java)!!, scope.get<Gson>())
        }
        3 -> {
            val scope = p1 as Scope
            val httpClient: OkHttpClient = scope.get(named("okhttp_base"))
            val authInterceptor: AuthInterceptor = scope.get(named("startSelfServiceRefreshTokenInterceptor"))
            val headersInterceptor: HeadersInterceptor = scope.get()
            // newBuilder derives from the base client, so the new client starts from its settings
            // and shares its pool and dispatcher.
            val newBuilder: OkHttpClient.Builder = httpClient.newBuilder()
            // Interceptors run in the order they were added, so the headers interceptor sees each
            // request before the auth interceptor does.
            newBuilder.addInterceptor(headersInterceptor)
            newBuilder.addInterceptor(authInterceptor)
            // Connection failures are retried on this client only; the base client keeps its own
            // setting.
            newBuilder.retryOnConnectionFailure(true)
            newBuilder.build()
        }
        4 -> {
            val scope = p1 as Scope
            ContactModelLoader(scope.get<ContactRepository>(), scope.get<ContactPhoneRepository>())
        }
        5 -> {
            val scope = p1 as Scope
            // Only the Retrofit registered under the "rxjava" qualifier is used to create this
            // service proxy.
            val retrofit: Retrofit = scope.get(named("rxjava"))
            retrofit.create(TelcoApiService::class.java)!!
        }
        6 -> {
            val scope = p1 as Scope
            B2BDetailsRepositoryImpl(scope.get<TelcoApiService>(), scope.get<Preferences>(), scope.get<Gson>())
        }
        7 -> {
            val scope = p1 as Scope
            val retrofit: Retrofit = scope.get(named("retrofit_with_kotlinx_serialization_and_api_result"))
            retrofit.create(ChangePasswordApi::class.java)!!
        }
        8 -> {
            val scope = p1 as Scope
            // The DAO comes from the database registered under "selfServiceDB", not from any
            // unqualified DataBase.
            scope.get<DataBase>(named("selfServiceDB")).csaDataDao()
        }
        9 -> {
            val scope = p1 as Scope
            val api: API = scope.get(named("selfServiceApi"))
            OTPRepositoryImpl(api, scope.get<Gson>())
        }
        10 -> {
            val scope = p1 as Scope
            CompositeService(scope.get<ServiceRepository>(), scope.get<ServiceStorage>())
        }
        11 -> {
            // The first argument is the int and the second the Message, the reverse of the
            // Scope-based kinds; the result is the message id plus that int.
            val i = p1 as Int
            (p2 as Message).id + i
        }
        else -> {
            val scope = p1 as Scope
            // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
            scope.get<Context>().getSharedPreferences("geolocation_prefs", 0)
        }
    }

}
