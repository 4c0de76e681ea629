/*
 * Koin definition lambda that builds an app.config ConfigHolder from TracksRepositoryProxy,
 * OfflineSource and screens.Clock; this is a different type from the app.config2 ConfigHolder
 * built by AdapterFactory, despite the shared simple name.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.config.ConfigHolder
import app.domain.repository.OfflineSource
import app.domain.repository.TracksRepositoryProxy
import screens.Clock
import kotlin.jvm.internal.Lambda
class ServiceBundleFactory(arity: Int) : Lambda<ConfigHolder>(arity), Function2<Scope, ParametersHolder, ConfigHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfigHolder {
        return ConfigHolder(
            p1.get<TracksRepositoryProxy>(null, null),
            p1.get<OfflineSource>(null, null),
            p1.get<Clock>(null, null)
        )
    }
}
