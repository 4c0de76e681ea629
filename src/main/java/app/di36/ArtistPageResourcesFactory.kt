/*
 * Builds an ArtistPageResources for Koin from the scope's ArtistPageSource and Android Resources.
 * Both are resolved without a qualifier or parameters.
 */
package app.di36

import android.content.res.Resources
import app.artist.ArtistPageResources
import app.domain.repository.ArtistPageSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class ArtistPageResourcesFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Resources is taken from the Koin scope, not from a Context, so a Resources definition
        // must be registered. Otherwise get throws before construction.
        return ArtistPageResources(
            artistSource = scope.get<ArtistPageSource>(Reflection.getOrCreateKotlinClass(ArtistPageSource::class.java), null, null),
            resources = scope.get<Resources>(Reflection.getOrCreateKotlinClass(Resources::class.java), null, null)
        )
    }
}
