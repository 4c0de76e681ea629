package app.remoteconfig

import app.analytics8.ProductFactory
import app.screens3.ScreenNavigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHolder(val settings: ScreenNavigator, val store: ProductFactory) {

    /**
     * The instance is fetched on first access, not at construction, and the same one is returned
     * after that.
     */
    val remoteConfig by lazy(FirebaseRemoteConfig::getInstance)

    init {
        instance = this
    }

    companion object {
        /** The holder made last; null until one is made, and callers then take their defaults. */
        @Volatile
        var instance: RemoteConfigHolder? = null
            private set
    }
}
