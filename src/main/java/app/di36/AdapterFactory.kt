/*
 * Koin definition lambda that builds an app.config2 ConfigHolder from the OfflineSource resolved
 * in the calling scope; the ParametersHolder argument is never read.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import app.config2.ConfigHolder
import app.domain.repository.OfflineSource
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class AdapterFactory(arity: Int) : Lambda<ConfigHolder>(arity), Function2<Scope, ParametersHolder, ConfigHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfigHolder {
        return ConfigHolder(
            p1.get<OfflineSource>(null, null)
        )
    }
}
