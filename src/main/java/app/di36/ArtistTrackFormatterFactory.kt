/*
 * Builds an ArtistTrackFormatter for Koin by resolving ArtistPageSource and then PlayerUtils from
 * the calling scope, ignoring the ParametersHolder.
 */
package app.di36

import app.domain.repository.ArtistPageSource
import app.domain.settings.PlayerUtils
import app.format.ArtistTrackFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class ArtistTrackFormatterFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // A missing binding for either type makes Koin's get throw, so this invoke returns a
        // formatter only when both lookups succeed.
        return ArtistTrackFormatter(
            artistSource = scope.get<ArtistPageSource>(Reflection.getOrCreateKotlinClass(ArtistPageSource::class.java), null, null),
            playerUtils = scope.get<PlayerUtils>(Reflection.getOrCreateKotlinClass(PlayerUtils::class.java), null, null)
        )
    }
}
