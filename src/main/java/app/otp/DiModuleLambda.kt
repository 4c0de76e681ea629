/*
 * Provides a two-argument function object whose case number picks one Koin factory or composable
 * call. Cases 1, 3 to 5 and the fallback treat the first argument as a Koin Scope and resolve
 * dependencies from it, case 0 treats it as a Composer, and case 2 ignores both arguments. The
 * second argument is never read.
 */
package app.otp

import androidx.compose.runtime.Composer
import analytics5.HitterAnalytics
import app.crypto.CryptoKeyHolder
import androidx.compose.runtime.updateChangedFlags
import app.crypto2.FileDataSourceFactory
import app.featureflags.KeyResolver
import radio.RadioWidgetFeature
import app.device.ServiceBrand
import com.google.gson.Gson
import my.beeline.hub.data.payment.PaymentNetworkApi
import my.beeline.selfservice.data.API
import my.beeline.selfservice.data.NumberPurchaseAPI
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class DiModuleLambda(marker: Byte, private val caseIndex: Int) :
    (Any?, Any?) -> Any? {

    // Always selects case 0, whatever index is passed
    constructor(index: Int) : this(0, 0)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The changed flags come from updateChangedFlags(1) rather than from the second
                // argument.
                OtpProgress(first as Composer, updateChangedFlags(1))
            }
            1 -> {
                (first as Scope).run {
                    RadioWidgetFeature(
                        get(ServiceBrand::class, null, null),
                        get(KeyResolver::class, null, null)
                    ).create()
                }
            }
            2 -> {
                // Returns the same dispatcher object on every call, whatever arguments are passed.
                HitterAnalytics.ListenerDispatcher
            }
            // The qualifier chooses among Retrofit instances; each API interface is created from
            // the instance registered under that name, so a renamed qualifier breaks the lookup.
            3 -> {
                (first as Scope).run {
                    (get(
                        Retrofit::class,
                        named("retrofit_with_api_result"),
                        null
                    ) as Retrofit).create(PaymentNetworkApi::class.java)
                }
            }
            4 -> {
                (first as Scope).run {
                    (get(
                        Retrofit::class,
                        named("numberPurchaseRetrofit"),
                        null
                    ) as Retrofit).create(NumberPurchaseAPI::class.java)
                }
            }
            5 -> {
                (first as Scope).run {
                    val api = (get(
                        API::class,
                        named("selfServiceApi"),
                        null
                    ) as API)
                    // Gson is resolved unqualified, while the API needs the selfServiceApi
                    // qualifier.
                    IdentificationRepositoryImpl(api, get(Gson::class, null, null) as Gson)
                }
            }
            else -> {
                (first as Scope).run {
                    // Every index above 5 lands here; the factory receives the holder's key value
                    // as it stands when this runs.
                    FileDataSourceFactory((get(CryptoKeyHolder::class, null, null) as CryptoKeyHolder).key.value)
                }
            }
        }
    }
}
