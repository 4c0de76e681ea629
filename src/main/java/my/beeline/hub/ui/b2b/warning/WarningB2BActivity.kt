/*
 * Renders the B2B warning screen in Compose inside the app Theme. onCreate builds a Decompose
 * component context for this activity and passes it, with the activity, to WarningB2BContent. The
 * error component factory and the Router are resolved lazily from the activity's Koin scope.
 */
package my.beeline.hub.ui.b2b.warning

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity2
import com.arkivanov.decompose.defaultComponentContext
import navigation4.Router
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import my.beeline.hub.feature.error.api.ErrorComponent
import app.designsystem.theme.Theme

@OptIn(KoinInternalApi::class)
class WarningB2BActivity : BaseActivity2() {

    @JvmField
    val firstDependency: Lazy<ErrorComponent.Factory> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ErrorComponent.Factory::class, null, null)
    }

    val secondDependency: Lazy<Router> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(Router::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate before setContent, so the context follows this activity's lifecycle
        // and saved state.
        val keeper = defaultComponentContext()
        setContent {
            Theme {
                WarningB2BContent(this, keeper).invoke(currentComposer, 0)
            }
        }
    }
}
