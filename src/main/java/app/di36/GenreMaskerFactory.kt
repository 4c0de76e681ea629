/*
 * Builds a GenreMasker for Koin by resolving the default GenrePageSource from the scope. If that
 * type has no definition, Koin throws here.
 */
package app.di36

import app.domain.repository.GenrePageSource
import masking.GenreMasker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class GenreMaskerFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GenreMasker(
            genreSource = scope.get<GenrePageSource>(Reflection.getOrCreateKotlinClass(GenrePageSource::class.java), null, null)
        )
    }
}
