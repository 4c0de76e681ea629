/*
 * Koin definition lambda that wraps the scope's TrackQueueManager in a new StationHolderC; the A,
 * E, F and G station holders are built the same way by their own factories here.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.radio.stations.StationHolderC
import kotlin.jvm.internal.Lambda
class ConverterFactory(arity: Int) : Lambda<StationHolderC>(arity), Function2<Scope, ParametersHolder, StationHolderC> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StationHolderC {
        return StationHolderC(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
