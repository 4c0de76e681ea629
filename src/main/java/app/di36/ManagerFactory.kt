/*
 * Constructs a TrackSummaryMapper from TrackRepository, TracksRepositoryProxy and SettingsStore,
 * in that positional order, each resolved from the Koin scope by class with no qualifier or
 * parameters; CoordinatorFactory passes TrackMapper the identical trio.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.mapper.TrackSummaryMapper
import app.domain.repository.TrackRepository
import app.domain.repository.TracksRepositoryProxy
import app.settings.SettingsStore

internal val `ManagerFactory`: Function2<Scope, ParametersHolder, TrackSummaryMapper> =
  object : Function2<Scope, ParametersHolder, TrackSummaryMapper> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): TrackSummaryMapper =
        TrackSummaryMapper(p1.get<TrackRepository>(TrackRepository::class, null, null),
        p1.get<TracksRepositoryProxy>(TracksRepositoryProxy::class, null, null),
        p1.get<SettingsStore>(SettingsStore::class, null, null))
  }
