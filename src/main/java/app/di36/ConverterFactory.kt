package app.di36

import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.radio.stations.StationHolderC
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a StationHolderC around the track queue manager; the second parameter is ignored.
 */
class ConverterFactory(arity: Int) : Lambda<StationHolderC>(arity), p_2<b_2, ParametersHolder, StationHolderC> {
    override fun invoke(p1: b_2, p2: ParametersHolder): StationHolderC {
        return StationHolderC(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
