/*
 * Koin definition lambda that resolves ArtistPageSource, creates an ArtistPageFormatter with its
 * empty constructor and then assigns the source to its artistPageSource field before returning it.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.ArtistPageSource
import app.domain.settings.PlayerUtils
import app.format.ArtistPageFormatter
import kotlin.jvm.internal.Lambda
class ModelBuilderFactory(arity: Int) : Lambda<ArtistPageFormatter>(arity), Function2<Scope, ParametersHolder, ArtistPageFormatter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ArtistPageFormatter {
        val artistPageSource = p1.get<ArtistPageSource>(null, null)
        // Resolved but not passed to the formatter
        p1.get<PlayerUtils>(null, null)
        // The discarded PlayerUtils lookup above still requires a registered definition, otherwise
        // Koin fails this build.
        val formatter = ArtistPageFormatter()
        formatter.artistPageSource = artistPageSource
        return formatter
    }
}
