/*
 * Builds one of two objects for Koin by variant. Variant 0 pairs the scoped referral interactor
 * and mapper in a ReferralMapperHolder, and any other value creates a ListingService with no
 * dependencies.
 */
package app.di27

import app.network.mapper.ListingService
import holder.ReferralMapperHolder
import interactor.ReferralInteractor
import kotlin.jvm.internal.Lambda
import app.domain.i.ReferralMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Shared definition lambda; [variant] selects what it builds. */
class InteractorDefinitions(arity: Int, @JvmField val variant: Int) :
    Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    /**
     * The parameters holder is not read, and variants 1 and 7 both return a new ListingService.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (variant) {
        0 -> {
            val interactor = scope.get<ReferralInteractor>()
            val mapper = scope.get<ReferralMapper>()
            ReferralMapperHolder(interactor, mapper)
        }
        else -> ListingService()
    }
}
