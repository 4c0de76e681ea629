package app.di36

import org.koin.core.parameter.ParametersHolder
import android.content.res.Resources
import app.domain.mapper.TrackUrlResolver
import app.domain.repository.TrackRepository
import app.domain.settings.ProfileManager
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a TrackUrlResolver from three resolved dependencies; the order is repository, Resources,
 * profile manager, matching the constructor.
 */
class ResourcedComponentFactory(arity: Int) : Lambda<TrackUrlResolver>(arity), p_2<b_2, ParametersHolder, TrackUrlResolver> {
    override fun invoke(p1: b_2, p2: ParametersHolder): TrackUrlResolver {
        return TrackUrlResolver(
            p1.get<TrackRepository>(null, null),
            p1.get<Resources>(null, null),
            p1.get<ProfileManager>(null, null)
        )
    }
}
