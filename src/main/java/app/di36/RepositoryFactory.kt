/*
 * Koin definition lambda that wraps the scope's TrackQueueManager in a new StationHolderG,
 * following the same single-argument pattern as the other station holder factories here.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.radio.stations.StationHolderG
import kotlin.jvm.internal.Lambda
class RepositoryFactory(arity: Int) : Lambda<StationHolderG>(arity), Function2<Scope, ParametersHolder, StationHolderG> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StationHolderG {
        return StationHolderG(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
