/*
 * Hosts the OAuth return screen. The launching intent's data string becomes the view model's
 * input, and the composed OAuthContent renders the view model's state. Dismissing an error closes
 * the activity.
 */
package my.beeline.hub.feature.mobileid

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import systembars.SystemBarsHelper
import app.designsystem.theme.Theme
import navigation4.LifecycleNavigationObserver

internal class MobileIdOAuthActivity : AppCompatActivity() {

    /**
     * The delegate is lazy, so the view model, whose init starts authentication, is created on
     * first read inside setContent. Koin passes the intent's data string, which may be null, as
     * the construction parameter.
     */
    private val viewModel: MobileIdOAuthViewModel by viewModel {
        parametersOf(intent.dataString)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A signed-in user leaves this screen through navigation4's router (a new root chain).
        lifecycle.addObserver(LifecycleNavigationObserver(this))

        setContent {
            Theme {
                OAuthContent(
                    state = viewModel.stateFlow.collectAsState().value,
                    onDismiss = ::finish,
                    modifier = Modifier
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        SystemBarsHelper.attach(lifecycle, this)
    }
}
