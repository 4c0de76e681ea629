/*
 * Koin definition lambda that resolves TrackRepository, creates a TrackMapper with its empty
 * constructor and sets that repository on its trackRepository field before returning it.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.res.Resources
import app.domain.mapper.TrackMapper
import app.domain.repository.TrackRepository
import kotlin.jvm.internal.Lambda
class ResourceHolderFactory(arity: Int) : Lambda<TrackMapper>(arity), Function2<Scope, ParametersHolder, TrackMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TrackMapper {
        val trackRepository = p1.get<TrackRepository>(null, null)
        // Resolved but not passed to the mapper
        p1.get<Resources>(null, null)
        // The discarded Resources lookup above still needs a registered definition, or Koin fails
        // this build.
        val mapper = TrackMapper()
        mapper.trackRepository = trackRepository
        return mapper
    }
}
