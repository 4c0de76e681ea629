/*
 * Koin definition lambda that builds a DigitSlotCounter from the scope's ArtistPageSource and
 * PlayerUtils, passed by position in that order; the ParametersHolder is not consulted, so callers
 * cannot supply either value at injection time.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.ArtistPageSource
import app.domain.settings.PlayerUtils
import app.format.DigitSlotCounter
import kotlin.jvm.internal.Lambda
class ComposerFactory(arity: Int) : Lambda<DigitSlotCounter>(arity), Function2<Scope, ParametersHolder, DigitSlotCounter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DigitSlotCounter {
        return DigitSlotCounter(
            p1.get<ArtistPageSource>(null, null),
            p1.get<PlayerUtils>(null, null)
        )
    }
}
