package app.di36

import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.radio.stations.StationHolderG
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

class RepositoryFactory(arity: Int) : Lambda<StationHolderG>(arity), p_2<b_2, ParametersHolder, StationHolderG> {
    override fun invoke(p1: b_2, p2: ParametersHolder): StationHolderG {
        return StationHolderG(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
