package app.di36

import app.domain.repository.TracksRepositoryProxy
import app.format.DefaultFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

/**
 * Koin definition for DefaultFormatter. It still requires a TracksRepositoryProxy binding in the
 * scope, since resolution runs before construction.
 */
internal class DefaultFormatterFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The proxy is resolved from the scope, but the formatter does not take it
        scope.get<TracksRepositoryProxy>(Reflection.getOrCreateKotlinClass(TracksRepositoryProxy::class.java), null, null)
        return DefaultFormatter()
    }
}
