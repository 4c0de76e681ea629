/*
 * Builds an OutboxTransportFactory for Koin, passing it the ConfigProvider resolved from the
 * calling scope. The ParametersHolder is never read.
 */
package app.di36

import app.domain.i.OutboxTransportFactory
import app.domain.repository.ConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class OutboxTransportDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // ConfigProvider is passed positionally. It fills whatever the constructor's first
        // parameter is.
        return OutboxTransportFactory(
            scope.get<ConfigProvider>(Reflection.getOrCreateKotlinClass(ConfigProvider::class.java), null, null)
        )
    }
}
