/*
 * Builds a RequestHandler for Koin by resolving ReferralRepository, Refresher, ProfileManager and
 * EventDefinitionSource from the calling scope. Each uses the default definition, with no
 * qualifier or parameters.
 */
package app.di36

import app.auth.session.RequestHandler
import app.domain.repository.EventDefinitionSource
import app.domain.repository.Refresher
import app.domain.settings.ProfileManager
import app.referral.ReferralRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class RequestHandlerFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Because the arguments are named, their order can change without affecting which
        // parameter they fill. However, evaluation still follows the written order, so the first
        // missing binding decides which lookup throws and which are never attempted.
        return RequestHandler(
            referralRepository = scope.get<ReferralRepository>(Reflection.getOrCreateKotlinClass(ReferralRepository::class.java), null, null),
            refresher = scope.get<Refresher>(Reflection.getOrCreateKotlinClass(Refresher::class.java), null, null),
            profileManager = scope.get<ProfileManager>(Reflection.getOrCreateKotlinClass(ProfileManager::class.java), null, null),
            eventDefinitionSource = scope.get<EventDefinitionSource>(Reflection.getOrCreateKotlinClass(EventDefinitionSource::class.java), null, null)
        )
    }
}
