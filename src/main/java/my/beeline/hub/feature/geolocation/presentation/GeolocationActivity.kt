/*
 * Hosts the city geolocation screen in Compose. screenContent builds the component from the
 * injected factory and the activity's default component context only on first access. onCreate
 * forces the chat module loader before rendering GeolocationContent inside the theme.
 */
package my.beeline.hub.feature.geolocation.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.arkivanov.decompose.defaultComponentContext
import app.ui.base.BaseActivity2
import app.designsystem.theme.Theme
import org.koin.android.ext.android.inject
import geolocation.CityGeolocationComponent
import chat.di.chatModuleLoader

class GeolocationActivity : BaseActivity2() {

    internal val componentFactory: CityGeolocationComponent.Factory by inject()

    @JvmField
    val screenContent = lazy { componentFactory.create(defaultComponentContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading value initializes the lazy loader here, before any content is composed.
        chatModuleLoader.value
        setContent {
            Theme {
                GeolocationContent(this@GeolocationActivity).invoke(currentComposer, 0)
            }
        }
    }
}
