/*
 * Builds a TrackAnalyticsMapper for Koin by resolving TrackRepository, AnalyticsTracker and
 * ProfileManager from the calling scope.
 */
package app.di36

import app.domain.mapper.TrackAnalyticsMapper
import app.domain.repository.TrackRepository
import app.domain.settings.ProfileManager
import app.analytics3.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class TrackAnalyticsMapperFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each lookup requests the default definition with null parameters. They run in the order
        // written, and the first type without a definition throws, so no mapper is created and
        // later lookups are skipped.
        return TrackAnalyticsMapper(
            trackRepository = scope.get<TrackRepository>(Reflection.getOrCreateKotlinClass(TrackRepository::class.java), null, null),
            tracker = scope.get<AnalyticsTracker>(Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null, null),
            profileManager = scope.get<ProfileManager>(Reflection.getOrCreateKotlinClass(ProfileManager::class.java), null, null)
        )
    }
}
