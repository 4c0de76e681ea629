/*
 * Builds a StateHolder for Koin from the default TrackRepository in the given scope. Definition
 * parameters play no part in the result.
 */
package app.di36

import app.domain.mapper.StateHolder
import app.domain.repository.TrackRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class StateHolderFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // If TrackRepository has no definition reachable from this scope, Koin's get throws and no
        // StateHolder is returned.
        return StateHolder(
            trackRepository = scope.get<TrackRepository>(Reflection.getOrCreateKotlinClass(TrackRepository::class.java), null, null)
        )
    }
}
