/*
 * Koin definition lambda that wraps the scope's TrackQueueManager in a new StationHolderA,
 * following the same single-argument pattern as the other station holder factories here.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.radio.stations.StationHolderA
import kotlin.jvm.internal.Lambda
class ParserFactory(arity: Int) : Lambda<StationHolderA>(arity), Function2<Scope, ParametersHolder, StationHolderA> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StationHolderA {
        return StationHolderA(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
