/*
 * Creates a PhoneMaskWatcher whose first constructor argument is the literal 0 and whose second is
 * the PlaylistPageSource resolved from the scope by class, with no qualifier.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.PlaylistPageSource
import masking.PhoneMaskWatcher

internal val `HandleWrapperFactory`: Function2<Scope, ParametersHolder, PhoneMaskWatcher> =
  object : Function2<Scope, ParametersHolder, PhoneMaskWatcher> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): PhoneMaskWatcher =
        PhoneMaskWatcher(0, p1.get<PlaylistPageSource>(PlaylistPageSource::class, null,
        null))
  }
