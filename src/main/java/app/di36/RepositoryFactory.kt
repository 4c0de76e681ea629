package app.di36

import aJ.a_2
import playback.TrackQueueManager
import app.radio.stations.StationHolderG
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

class RepositoryFactory(arity: Int) : Lambda<StationHolderG>(arity), p_2<b_2, a_2, StationHolderG> {
    override fun invoke(p1: b_2, p2: a_2): StationHolderG {
        return StationHolderG(
            p1.get<TrackQueueManager>(null, null)
        )
    }
}
