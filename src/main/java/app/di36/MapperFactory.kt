package app.di36

import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.radio.stations.StationHolderE
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a StationHolderE around the track queue manager; the second parameter is ignored.
 */
class MapperFactory(arity: Int) : Lambda<StationHolderE>(arity), p_2<b_2, ParametersHolder, StationHolderE> {
    override fun invoke(p1: b_2, p2: ParametersHolder): StationHolderE {
        return StationHolderE(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
