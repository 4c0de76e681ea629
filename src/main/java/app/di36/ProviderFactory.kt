/*
 * Creates an AlbumPager backed by the AlbumPageSource that the given Koin scope resolves by class,
 * with no qualifier and no parameters.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.paging.AlbumPager
import app.domain.repository.AlbumPageSource

internal val `ProviderFactory`: Function2<Scope, ParametersHolder, AlbumPager> =
  object : Function2<Scope, ParametersHolder, AlbumPager> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): AlbumPager =
        AlbumPager(p1.get<AlbumPageSource>(AlbumPageSource::class, null, null))
  }
