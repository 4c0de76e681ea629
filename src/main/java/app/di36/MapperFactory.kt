/*
 * Koin definition lambda that wraps the scope's TrackQueueManager in a new StationHolderE,
 * following the same single-argument pattern as the other station holder factories here.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.radio.stations.StationHolderE
import kotlin.jvm.internal.Lambda
class MapperFactory(arity: Int) : Lambda<StationHolderE>(arity), Function2<Scope, ParametersHolder, StationHolderE> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StationHolderE {
        return StationHolderE(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
