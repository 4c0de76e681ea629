/*
 * Creates a StationHolderB around the TrackQueueManager resolved from the given Koin scope by
 * class, with no qualifier and no injected parameters.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.radio.stations.StationHolderB
import playback.TrackQueueManager

internal val `SessionBridgeFactory`: Function2<Scope, ParametersHolder, StationHolderB> =
  object : Function2<Scope, ParametersHolder, StationHolderB> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): StationHolderB =
        StationHolderB(p1.get<TrackQueueManager>(TrackQueueManager::class, null, null))
  }
