/*
 * Creates a ReferralCoordinator from a ReferralMapper and a ScreenDefinitionB taken from the
 * scope; ChainFactory builds ReferralMapper from ProfileManager and Refresher, so those must
 * resolve too when it backs that lookup.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.referral.ReferralCoordinator
import app.domain.i.ReferralMapper
import screens.ScreenDefinitionB

internal val `SequencePairFactory`: Function2<Scope, ParametersHolder, ReferralCoordinator> =
  object : Function2<Scope, ParametersHolder, ReferralCoordinator> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): ReferralCoordinator =
        ReferralCoordinator(p1.get<ReferralMapper>(ReferralMapper::class, null, null),
        p1.get<ScreenDefinitionB>(ScreenDefinitionB::class, null, null))
  }
