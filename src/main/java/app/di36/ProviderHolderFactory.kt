/*
 * Builds a ProviderHolder for Koin from the scope's unqualified TrackRepository, passed as its
 * only positional argument. Definition parameters are ignored.
 */
package app.di36

import app.domain.mapper.ProviderHolder
import app.domain.repository.TrackRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class ProviderHolderFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ProviderHolder(
            scope.get<TrackRepository>(Reflection.getOrCreateKotlinClass(TrackRepository::class.java), null, null)
        )
    }
}
