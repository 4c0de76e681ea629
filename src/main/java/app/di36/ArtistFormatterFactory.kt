/*
 * Builds an ArtistFormatter for Koin from the unqualified ArtistPageSource in the calling scope.
 * If no ArtistPageSource binding exists, Koin's get throws and no formatter is created.
 */
package app.di36

import app.domain.repository.ArtistPageSource
import app.format.ArtistFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class ArtistFormatterFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Passing null for both the qualifier and the parameters asks Koin for the default
        // ArtistPageSource definition, with nothing forwarded to it.
        return ArtistFormatter(
            artistSource = scope.get<ArtistPageSource>(Reflection.getOrCreateKotlinClass(ArtistPageSource::class.java), null, null)
        )
    }
}
