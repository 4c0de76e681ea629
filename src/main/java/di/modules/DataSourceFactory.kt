/*
 * Registers one shared TrackCache singleton in Koin, created on its first request.
 */
package di.modules

import app.domain.repository.TrackCache
import org.koin.core.module.Module
import org.koin.dsl.module

val DataSourceFactory: Module = module {

    single<TrackCache> { TrackCache() }
}
