package my.beeline.hub.feature.geolocation.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import chat.di.ChatModule
import app.ui.base.BaseActivity2
import app.designsystem.theme.Theme
import org.koin.android.ext.android.inject
import geolocation.CityGeolocationComponent
import chat.di.injectGeolocationModules

class GeolocationActivity : BaseActivity2() {

    private val locationRepository: CityGeolocationComponent.Factory by inject()

    /**
     * Created lazily on first access, not during construction.
     */
    private val screenContent by lazy { ChatModule.provideChatScreenContent() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Geolocation modules must be loaded before setContent, because the content resolves its
        // dependencies from them.
        injectGeolocationModules()
        setContent {
            Theme {
                GeolocationContent(activity = this)
            }
        }
    }
}
