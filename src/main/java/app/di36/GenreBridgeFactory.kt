/*
 * Builds a GenreBridge for Koin from the unqualified GenrePageSource in the calling scope. The
 * definition parameters are never used, so the result depends only on the scope's bindings.
 */
package app.di36

import app.domain.repository.GenrePageSource
import app.wallet.bridge.GenreBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class GenreBridgeFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GenreBridge(
            genreSource = scope.get<GenrePageSource>(Reflection.getOrCreateKotlinClass(GenrePageSource::class.java), null, null)
        )
    }
}
