/*
 * Creates a CacheManager around the Media3 Cache resolved from the Koin scope, so a Cache
 * definition must exist there before this runs.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.media3.datasource.cache.Cache
import app.domain.cache.CacheManager

internal val `TransformerFactory`: Function2<Scope, ParametersHolder, CacheManager> =
  object : Function2<Scope, ParametersHolder, CacheManager> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): CacheManager =
        CacheManager(p1.get<Cache>(Cache::class, null, null))
  }
