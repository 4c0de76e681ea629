/*
 * Builds a PlaylistMasker around the PlaylistPageSource resolved from the given Koin scope;
 * HandleWrapperFactory resolves the same type for PhoneMaskWatcher.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.PlaylistPageSource
import masking.PlaylistMasker

internal val `HolderFactory`: Function2<Scope, ParametersHolder, PlaylistMasker> =
  object : Function2<Scope, ParametersHolder, PlaylistMasker> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): PlaylistMasker =
        PlaylistMasker(p1.get<PlaylistPageSource>(PlaylistPageSource::class, null, null))
  }
