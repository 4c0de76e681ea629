/*
 * Builds a ReferralDataHolder for Koin by creating the referral API from the Retrofit instance
 * registered under the auth mode's retrofitKey. It combines that API with the scoped info holder
 * and app config provider.
 */
package app.di27

import api.ReferralApiProvider
import appconfig.AppConfigProvider
import app.device.HitterAuthMode
import kz.brivarix.referral.api.ReferralInfoHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import subscriber.profile.ReferralDataHolder
import retrofit2.Retrofit

object ReferralDataFactory {
    @JvmStatic
    fun createReferralDataHolder(scope: Scope, params: ParametersHolder): ReferralDataHolder {
        // The parameters holder is not read, and the Retrofit instance used depends only on the
        // value of retrofitKey.
        val retrofitQualifier = named(HitterAuthMode.HitterAuth.retrofitKey)
        val api = scope.get<Retrofit>(retrofitQualifier).create(ReferralApiProvider::class.java)
        val holder = scope.get<ReferralInfoHolder>()
        val configProvider = scope.get<AppConfigProvider>()
        return ReferralDataHolder(api, holder, configProvider)
    }
}
