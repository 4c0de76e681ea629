/*
 * Creates a ConfigWrapper for Koin around the ConfigProvider resolved from the scope.
 */
package app.di36

import app.config.ConfigWrapper
import app.domain.repository.ConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class ConfigWrapperDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val configProvider: ConfigProvider = scope.get()
        // The first constructor argument is fixed at 0 and does not depend on any injection
        // parameters.
        return ConfigWrapper(0, configProvider)
    }
}
