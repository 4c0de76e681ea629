/*
 * Builds an ArtistPageFormatter for Koin. It resolves the default ArtistPageSource from the given
 * scope and ignores any parameters passed to the definition.
 */
package app.di36

import app.domain.repository.ArtistPageSource
import app.format.ArtistPageFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class ArtistPageFormatterFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Koin decides whether this is a new or a shared source, based on how ArtistPageSource was
        // declared. Nothing here caches it.
        return ArtistPageFormatter(
            artistSource = scope.get<ArtistPageSource>(Reflection.getOrCreateKotlinClass(ArtistPageSource::class.java), null, null)
        )
    }
}
