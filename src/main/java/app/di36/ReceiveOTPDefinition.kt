/*
 * Koin definition that builds ReceiveOTPUseCase on the ConfigProvider resolved from the scope.
 */
package app.di36

import app.domain.repository.ConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kz.brivarix.hitter_domain.use_case.authentication.ReceiveOTPUseCase

class ReceiveOTPDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The ConfigProvider type selects the binding, the same type that ConfigWrapper receives.
        val beelineAuthRepository: ConfigProvider = scope.get()
        return ReceiveOTPUseCase(beelineAuthRepository)
    }
}
