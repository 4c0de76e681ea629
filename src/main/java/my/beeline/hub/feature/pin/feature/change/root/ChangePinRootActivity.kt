/*
 * Hosts the PIN-change flow in an Activity: a component made by the injected factory is rendered
 * inside Theme, and its result closes the screen. Only a SuccessResult also calls back() on the
 * injected Router before finishing; every other result just finishes.
 */
package my.beeline.hub.feature.pin.feature.change.root

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.ui.base.BaseActivity2
import app.changepin.ChangePinComponent
import com.arkivanov.decompose.defaultComponentContext
import app.designsystem.theme.Theme
import navigation4.Router
import org.koin.android.ext.android.inject

class ChangePinRootActivity : BaseActivity2() {

    val telcoAuthorizer: Router by inject()
    private val pinAuthorizer: ChangePinComponent.ChangePinRootFactory by inject()

    /**
     * Built on first access, which happens during the first composition in onCreate, so it gets
     * its context from defaultComponentContext only after super.onCreate.
     */
    private val componentHolder by lazy {
        defaultComponentContext().let {
            pinAuthorizer.create(
                it,
                { result -> onResult(result is ChangePinComponent.ChangePinResult.SuccessResult) },
            )
        }
    }

    override val isNeedTelcoAuthorizationScreen: Boolean
        get() = false

    /**
     * changed is true only for SuccessResult; the Router is stepped back first, then the activity
     * finishes in both cases.
     */
    private fun onResult(changed: Boolean) {
        if (changed) {
            telcoAuthorizer.back()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme {
                componentHolder.Render(Modifier)
            }
        }
    }
}
