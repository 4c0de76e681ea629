/*
 * Hosts the PIN-creation flow in an Activity. A component from the injected CreatePinRoot.Factory
 * is built lazily on first composition and rendered inside Theme. Whatever destination the
 * component reports, onDestination routes it to onResult, which finishes the activity.
 */
package my.beeline.hub.feature.pin.feature.create.root

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.ui.base.BaseActivity2
import com.arkivanov.decompose.defaultComponentContext
import app.pin.create.CreatePinRoot
import app.designsystem.theme.Theme
import org.koin.android.ext.android.inject
import callbacks3.ActionCallback
import callbacks3.StringCallback
import callbacks3.VoidCallback

class CreatePinRootActivity : BaseActivity2() {

    internal val pinAuthorizer: CreatePinRoot.Factory by inject()
    private val pinInteractor: VoidCallback by inject()
    private val pinStateHolder: ActionCallback by inject()
    private val analyticsTracker: StringCallback by inject()

    /**
     * Built during the first setContent composition, after super.onCreate, from the activity's
     * default component context.
     */
    private val componentFactory by lazy {
        defaultComponentContext().let {
            pinAuthorizer.create(
                componentContext = it,
                onDestination = { onResult(true) },
            )
        }
    }

    override val isNeedTelcoAuthorizationScreen: Boolean
        get() = false

    /**
     * Finishes no matter what value is passed.
     */
    private fun onResult(isAuthorizationCompleted: Boolean) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme {
                componentFactory.Render(Modifier)
            }
        }
    }
}
