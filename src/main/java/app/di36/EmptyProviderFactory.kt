package app.di36

import app.domain.repository.TracksRepositoryProxy
import app.di.provider2.EmptyProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

/**
 * Koin definition for EmptyProvider. A TracksRepositoryProxy binding is still required, because it
 * is resolved before the provider is built.
 */
internal class EmptyProviderFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The proxy is resolved from the scope, but the provider does not take it
        scope.get<TracksRepositoryProxy>(Reflection.getOrCreateKotlinClass(TracksRepositoryProxy::class.java), null, null)
        return EmptyProvider()
    }
}
