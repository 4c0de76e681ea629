/*
 * Builds a StateProfileMapper for Koin from two scope lookups, DatabaseReader and then
 * ProfileManager. Neither uses a qualifier or the passed parameters.
 */
package app.di36

import app.domain.mapper.StateProfileMapper
import app.domain.repository.DatabaseReader
import app.domain.settings.ProfileManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class StateProfileMapperFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are evaluated in written order, so a failed DatabaseReader lookup stops
        // construction before ProfileManager is resolved.
        return StateProfileMapper(
            databaseReader = scope.get<DatabaseReader>(Reflection.getOrCreateKotlinClass(DatabaseReader::class.java), null, null),
            profileManager = scope.get<ProfileManager>(Reflection.getOrCreateKotlinClass(ProfileManager::class.java), null, null)
        )
    }
}
