/*
 * Koin definition that creates a KeyAgreementCalculator with its no-argument constructor and then
 * assigns the PlaylistPageSource from the scope to its parameters property.
 */
package app.di36

import app.domain.repository.PlaylistPageSource
import app.domain.settings.PlayerUtils
import app.wallet.bridge.KeyAgreementCalculator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class KeyAgreementCalculatorDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val playlistsRepository: PlaylistPageSource = scope.get()
         val playerParametersUtils: PlayerUtils = scope.get()
        return KeyAgreementCalculator().apply {
            // The explicit this is needed because the invoke parameter named parameters would
            // otherwise shadow the calculator's property.
            this.parameters = playlistsRepository
        }
    }
}
