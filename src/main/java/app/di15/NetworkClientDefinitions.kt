/*
 * Carries five untyped values plus a case index and interprets them only when invoked. Index 0 is
 * the branch the five-argument constructor picks. It treats p1 as a Koin scope, resolves network
 * config, device info and a context from it, and assembles a Retrofit instance over an OkHttp
 * client that carries the stored interceptors and callbacks. Other indices treat p1 and p2 as a
 * Composer and an Int and hand the five values, cast per branch, to one composable.
 */
package app.di15

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import app.ui.actions.DeferredAction
import app.imageloading.OfferClickAdapter
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks2.CaseDispatchAction
import com.google.gson.Gson
import delivery.components.ContactNumberComponents
import deliveryaddress.DeliveryAddressContract
import identification.start.ActionDispatcher
import app.alnevia.HeaderInterceptor
import interceptor.ClientInterceptor
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import app.obtetec.ObteTecNavHost
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import app.sport.model.RailModel
import app.device.DeviceInfo
import app.device.NetworkConfig
import briretec.talrovo.TalroVoComponent
import router.RouterController
import app.showcase.talrovo.TalroVoTabs
import ssl.CustomHostnameVerifier
import ssl.CustomTrustManager
import app.tasks.CommonUtils

class NetworkClientDefinitions(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    marker : Int,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes both marker and caseIndex to 0, which selects the client branch; the interceptors list
     * must hold only okhttp3 Interceptor instances, since invoke casts each element.
     */
    constructor(
        interceptors: List<*>,
        caseDispatchAction: CaseDispatchAction,
        actionDispatcher: ActionDispatcher,
        offerClickAdapter: OfferClickAdapter,
        deferredAction: DeferredAction
    ) : this(interceptors, caseDispatchAction, actionDispatcher, offerClickAdapter, deferredAction, 0, 0)

    /**
     * Case 0 builds the HTTP client definition; the other cases are composable restart blocks.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Koin's get throws when no NetworkConfig or DeviceInfo definition is reachable
                // from this scope, so both must be declared before this definition resolves.
                val config = scope.get<NetworkConfig>(NetworkConfig::class, null, null) as NetworkConfig
                val environmentConfig = scope.get<NetworkConfig>(NetworkConfig::class, null, null) as NetworkConfig
                CommonUtils.requireAndroidContext(scope)
                val hitterAuthEndpoint = environmentConfig.environment.hitterAuthEndpoint
                val payByBalanceCallback = PayByBalanceCallback()
                val deviceInfo = scope.get<DeviceInfo>(DeviceInfo::class, null, null) as DeviceInfo
                val context = CommonUtils.requireAndroidContext(scope)

                val endpoint = hitterAuthEndpoint
                val list = first as List<*>
                val caseDispatchAction = second as CaseDispatchAction
                val actionDispatcher = third as ActionDispatcher
                val offerClickAdapter = fourth as OfferClickAdapter
                val deferredAction = fifth as DeferredAction
                val builder = Retrofit.Builder()
                val builder2 = OkHttpClient.Builder()
                // Without strict SSL the custom trust manager and hostname verifier are installed
                if (!config.strictSsl) {
                    val sslContext = SSLContext.getInstance("SSL")
                    sslContext.init(
                        null as Array<out KeyManager>?, arrayOf<TrustManager>(CustomTrustManager),
                        SecureRandom()
                    )
                    // The platform default TrustManagerFactory, loaded with a null KeyStore and so
                    // with the system trust store, must produce exactly one X509TrustManager; that
                    // manager, rather than CustomTrustManager, goes to builder2 alongside the
                    // socket factory.
                    val instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    instance.init(null as KeyStore?)
                    val trustManagers = instance.trustManagers
                    // Zero managers, two or more, or a single one that is not X509 aborts the
                    // whole definition with an IllegalStateException listing what was found.
                    if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                        val trustManagers2 = instance.trustManagers
                        val s = Arrays.toString(trustManagers2)
                        throw IllegalStateException("Unexpected default trust managers:" + s)
                    }
                    builder2.e(sslContext.getSocketFactory(), trustManagers[0] as X509TrustManager)
                    builder2.c(CustomHostnameVerifier())
                }
                builder2.d(30L, TimeUnit.SECONDS)
                val seconds = TimeUnit.SECONDS
                builder2.b(30L, seconds)
                // Objects reach builder2.a in a fixed order: the PayByBalanceCallback first, then
                // a HeaderInterceptor built from the context and the four stored callbacks, then
                // every element of the stored list in iteration order.
                builder2.a(payByBalanceCallback)
                builder2.a(
                    HeaderInterceptor(
                        context, caseDispatchAction, actionDispatcher, offerClickAdapter, deferredAction
                    )
                )
                val iterator = list.iterator()
                while (true) {
                    if (!iterator.hasNext()) break
                    val next = iterator.next()
                    val context2 = scope.a(
                        Context::class, null, null
                    ) as Context
                    // A non-Interceptor element throws ClassCastException here; an empty list adds
                    // nothing beyond the two objects above.
                    builder2.a(next as Interceptor)
                }
                // The client is built only after everything above is added, and it becomes
                // builder.a; builder.b then receives a value made from a newly constructed default
                // Gson, not one taken from the scope.
                val client = builder2.build()
                builder.a = client
                builder.c(endpoint)
                builder.b(
                    QJ.a_2.c(
                        Gson()
                    )
                )
                return builder.d()
            }

            1 -> {
                val composer = p1 as Composer
                val integer = p2 as Int
                // The flags passed on come from Tg.B_2.t(1); p2 is cast to Int, but its value does
                // not feed the call.
                val flags = Tg.B_2.t(1)
                ObteTecNavHost(first as RouterController, second as Function0<*>, third as ObteTecViewModel, fourth as Modifier.Companion, fifth as String, composer, flags)
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                val integer2 = p2 as Int
                val flags = Tg.B_2.t(24577)
                // The stored values must be, in order, a TalroVoComponent.State, a RailModel, two
                // one-argument functions and a Modifier, or the casts throw.
                TalroVoTabs.render(
                    first as TalroVoComponent.State, second as RailModel, third as Function1<*, *>, fourth as Function1<*, *>, fifth as Modifier, composer, flags
                )
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                val integer = p2 as Int
                val flags = Tg.B_2.t(1)
                // Every caseIndex other than 0, 1 and 2, negatives included, lands here; the
                // stored values are cast in order to String, localization text, String, a
                // two-argument function and Modifier.Companion.
                ContactNumberComponents.ContactNumberComponent(first as String, second as DeliveryAddressContract.State.LocalizationText, third as String, fourth as Function2<*, *, *>, fifth as Modifier.Companion, composer, flags)
                return Unit
            }
        }
    }
}
