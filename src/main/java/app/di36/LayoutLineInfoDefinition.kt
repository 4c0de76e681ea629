/*
 * Koin definition that creates LayoutLineInfo from a TrackPageSource and PlayerUtils, both looked
 * up in the scope and passed in that order.
 */
package app.di36

import app.domain.repository.TrackPageSource
import app.domain.settings.PlayerUtils
import app.wallet.bridge.LayoutLineInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class LayoutLineInfoDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
         val trackPageSource: TrackPageSource = scope.get()
         val playerParametersUtils: PlayerUtils = scope.get()
        // Argument order must follow the LayoutLineInfo constructor, so track source first, then
        // player utilities.
        return LayoutLineInfo(trackPageSource, playerParametersUtils)
    }
}
