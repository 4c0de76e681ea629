/*
 * Koin definition lambda that builds a TrackUrlResolver from TrackRepository, the Android
 * Resources and ProfileManager, all resolved from the calling scope and passed by position in that
 * order; the ParametersHolder is ignored.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.res.Resources
import app.domain.mapper.TrackUrlResolver
import app.domain.repository.TrackRepository
import app.domain.settings.ProfileManager
import kotlin.jvm.internal.Lambda
class ResourcedComponentFactory(arity: Int) : Lambda<TrackUrlResolver>(arity), Function2<Scope, ParametersHolder, TrackUrlResolver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TrackUrlResolver {
        return TrackUrlResolver(
            p1.get<TrackRepository>(null, null),
            p1.get<Resources>(null, null),
            p1.get<ProfileManager>(null, null)
        )
    }
}
