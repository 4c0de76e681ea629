/*
 * Constructs a ReferralMapper from a ProfileManager and a Refresher, both looked up in the Koin
 * scope by type alone; if either has no definition there, Koin's get throws before construction.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.settings.ProfileManager
import app.domain.i.ReferralMapper
import app.domain.repository.Refresher

internal val `ChainFactory`: Function2<Scope, ParametersHolder, ReferralMapper> =
  object : Function2<Scope, ParametersHolder, ReferralMapper> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): ReferralMapper =
        ReferralMapper(p1.get<ProfileManager>(ProfileManager::class, null, null),
        p1.get<Refresher>(Refresher::class, null, null))
  }
