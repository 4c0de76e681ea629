/*
 * Builds a GenrePageProvider for Koin from the scope's unqualified GenrePageSource. Any values
 * passed in the ParametersHolder are ignored.
 */
package app.di36

import app.domain.repository.GenrePageSource
import app.genre.GenrePageProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class GenrePageProviderFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The source is resolved with null qualifier and null parameters, so only the default
        // GenrePageSource definition is used.
        return GenrePageProvider(
            genreSource = scope.get<GenrePageSource>(Reflection.getOrCreateKotlinClass(GenrePageSource::class.java), null, null)
        )
    }
}
