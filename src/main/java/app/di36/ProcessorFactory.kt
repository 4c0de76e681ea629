/*
 * Koin definition lambda that wraps the scope's TrackQueueManager in a new StationHolderF,
 * following the same single-argument pattern as the other station holder factories here.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.radio.stations.StationHolderF
import kotlin.jvm.internal.Lambda
class ProcessorFactory(arity: Int) : Lambda<StationHolderF>(arity), Function2<Scope, ParametersHolder, StationHolderF> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StationHolderF {
        return StationHolderF(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
