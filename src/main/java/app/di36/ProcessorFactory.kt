package app.di36

import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.radio.stations.StationHolderF
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a StationHolderF around the track queue manager; the second parameter is ignored.
 */
class ProcessorFactory(arity: Int) : Lambda<StationHolderF>(arity), p_2<b_2, ParametersHolder, StationHolderF> {
    override fun invoke(p1: b_2, p2: ParametersHolder): StationHolderF {
        return StationHolderF(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
