package app.di26

import app.auth3.ApiServiceProvider
import app.auth2.AuthApiClient
import my.beeline.hub.data.repository.core.auth.AuthRepository
import auth.ForteIdRepository
import forte.ForteIdRepositoryProvider
import network.ApiService
import network2.NetworkConfig
import storage.TokenStorage
import app.auth.viewmodel.AuthViewModel

class DependencyProvider : yd.c_2<Any> {

    // Selects which dependency get() builds: 0 for the API client, 1 for the view model
    val id: Int
    val client: yd.c_2<*>
    val tracker: yd.c_2<*>

    constructor(client: ForteIdRepositoryProvider, tracker: yd.c_2<*>) {
        id = 1
        this.client = client
        this.tracker = tracker
    }

    constructor(tracker: yd.c_2<*>, client: ApiServiceProvider) {
        id = 0
        this.tracker = tracker
        this.client = client
    }

    /**
     * The constructor used fixes id, so each branch's casts match the types that constructor
     * accepted; any other id falls through to the view model branch.
     */
    override fun get(): Any {
        when (id) {
            0 -> {
                // tracker supplies the storage here and the repository in the other branch, so its
                // role depends on id.
                val config = tracker.get() as TokenStorage
                val networkConfig = NetworkConfig.DEFAULT
                // The default config is passed to Dc.b_2 before the service is fetched and before
                // the client is built.
                Dc.b_2.d(networkConfig)
                val factory = (client as ApiServiceProvider).get() as ApiService
                return AuthApiClient(config, networkConfig, factory)
            }
            else -> {
                val forteIdRepository = (client as ForteIdRepositoryProvider).get() as ForteIdRepository
                val authRepository = tracker.get() as AuthRepository
                return AuthViewModel(forteIdRepository, authRepository)
            }
        }
    }
}
