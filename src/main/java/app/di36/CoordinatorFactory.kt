/*
 * Builds a TrackMapper from three scope lookups, TrackRepository, TracksRepositoryProxy and
 * SettingsStore, passed positionally in that order; ManagerFactory wires TrackSummaryMapper from
 * exactly these three, so changes to how they are provided reach both.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.mapper.TrackMapper
import app.domain.repository.TrackRepository
import app.domain.repository.TracksRepositoryProxy
import app.settings.SettingsStore

internal val `CoordinatorFactory`: Function2<Scope, ParametersHolder, TrackMapper> =
  object : Function2<Scope, ParametersHolder, TrackMapper> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): TrackMapper =
        TrackMapper(p1.get<TrackRepository>(TrackRepository::class, null, null),
        p1.get<TracksRepositoryProxy>(TracksRepositoryProxy::class, null, null),
        p1.get<SettingsStore>(SettingsStore::class, null, null))
  }
