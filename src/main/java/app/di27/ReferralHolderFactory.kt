/*
 * Builds a ReferralApiHolder like the data holder factory but without the app config provider. The
 * referral API comes from the Retrofit instance registered under the auth mode's key and is paired
 * with the scoped info holder.
 */
package app.di27

import api.ReferralApiProvider
import app.device.HitterAuthMode
import kz.brivarix.referral.api.ReferralInfoHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import subscriber.profile.ReferralApiHolder
import retrofit2.Retrofit

object ReferralHolderFactory {
    @JvmStatic
    fun createReferralApiHolder(scope: Scope, params: ParametersHolder): ReferralApiHolder {
        val retrofitQualifier = named(HitterAuthMode.HitterAuth.retrofitKey)
        // Retrofit's create makes a new service proxy on each call, so each holder gets its own
        // API object.
        val api = scope.get<Retrofit>(retrofitQualifier).create(ReferralApiProvider::class.java)
        val holder = scope.get<ReferralInfoHolder>()
        return ReferralApiHolder(api, holder)
    }
}
