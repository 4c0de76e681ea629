package app.di36

import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.radio.stations.StationHolderA
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a StationHolderA around the track queue manager; the second parameter is ignored.
 */
class ParserFactory(arity: Int) : Lambda<StationHolderA>(arity), p_2<b_2, ParametersHolder, StationHolderA> {
    override fun invoke(p1: b_2, p2: ParametersHolder): StationHolderA {
        return StationHolderA(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
