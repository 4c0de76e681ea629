/*
 * A Dagger Factory whose get() builds one of two objects, chosen by the constructor used. The
 * tracker-plus-ApiServiceProvider constructor sets id 0, and each get() builds a new
 * AuthApiClient. The constructor taking another DependencyProvider sets id 1 and builds an
 * AuthViewModel, so a view-model provider chains over a nested provider.
 */
package app.di26

import app.auth3.ApiServiceProvider
import app.auth2.AuthApiClient
import app.auth2.AuthRemoteSource
import app.auth2.SessionSource
import network2.ApiGatewayService
import network2.NetworkConfig
import storage.TokenStorage
import app.auth.viewmodel.AuthViewModel
import dagger.internal.Factory
import dagger.internal.Preconditions

class DependencyProvider : Factory<Any> {

    // Selects which dependency get() builds: 0 for the API client, 1 for the view model
    val id: Int
    /**
     * Holds the ApiServiceProvider for id 0, or the nested DependencyProvider for id 1.
     */
    val client: Factory<*>
    /**
     * For id 0 it must yield a TokenStorage, and for id 1 a SessionSource, or the casts in get()
     * throw ClassCastException.
     */
    val tracker: Factory<*>

    constructor(client: DependencyProvider, tracker: Factory<*>) {
        id = 1
        this.client = client
        this.tracker = tracker
    }

    constructor(tracker: Factory<*>, client: ApiServiceProvider) {
        id = 0
        this.tracker = tracker
        this.client = client
    }

    override fun get(): Any {
        when (id) {
            0 -> {
                val config = tracker.get() as TokenStorage
                val networkConfig = NetworkConfig.DEFAULT
                // The default config is null-checked before the service is fetched and before
                // the client is built.
                Preconditions.checkNotNull(networkConfig)
                val factory = (client as ApiServiceProvider).get() as ApiGatewayService
                return AuthApiClient(config, networkConfig, factory)
            }
            else -> {
                // The nested provider's result must be an AuthRemoteSource, so this chain only
                // works when that provider returns one.
                val forteIdRepository = (client as DependencyProvider).get() as AuthRemoteSource
                val authRepository = tracker.get() as SessionSource
                return AuthViewModel(forteIdRepository, authRepository)
            }
        }
    }
}
