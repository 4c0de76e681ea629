package app.alnevia

import android.util.Log
import app.device.NetworkConfig
import kz.brivarix.core_infrastructure_api.network.NetworkEnvironment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of the [NetworkConfig]; logging is enabled outside production. */
class NetworkConfigDefinition(
    val environmentName: String,
    val isProduction: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope: Scope = first as Scope
        val parameters: ParametersHolder = second as ParametersHolder
        // Example: with isProduction false, safeClient is true; in production it is false.
        val config = NetworkConfig(
            NetworkEnvironment(environmentName, null),
            !isProduction,
        )
        // Logs the whole config through toString each time this definition is resolved.
        Log.d("NETWORK_CONFIG", config.toString())
        return config
    }
}
