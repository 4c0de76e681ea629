package app.di36

import org.koin.core.parameter.ParametersHolder
import app.config2.ConfigHolder
import app.domain.repository.OfflineSource
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds the app.config2 ConfigHolder, not the app.config one, from a single offline source.
 */
class AdapterFactory(arity: Int) : Lambda<ConfigHolder>(arity), p_2<b_2, ParametersHolder, ConfigHolder> {
    override fun invoke(p1: b_2, p2: ParametersHolder): ConfigHolder {
        return ConfigHolder(
            p1.get<OfflineSource>(null, null)
        )
    }
}
