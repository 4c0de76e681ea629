package connectivity

import kotlinx.coroutines.flow.StateFlow

/**
 * Network availability source of the player: register starts listening to the system's network
 * callbacks, observeNetwork gives the current state (null until the first callback, then whether
 * a network is available) and unregister stops listening. HitterConnectivityManagerImpl implements
 * it; DsNetworkObserverState reads it.
 */
interface ServiceInterfaceN {
    fun register()

    fun observeNetwork(): StateFlow<Boolean?>

    fun unregister()
}
