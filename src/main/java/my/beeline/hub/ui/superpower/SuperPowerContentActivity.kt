/*
 * Shows the content screen for one super power. onCreate reads the required name extra, starts a
 * content fetch in the view model's scope, collects the view model state with lifecycle awareness
 * and renders SuperPowerScreen under the Beeline brand theme. The companion builds the launching
 * intent and routes non-empty names to the router as a root deeplink screen.
 */
package my.beeline.hub.ui.superpower

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.screens3.SuperPowerAnalytics
import app.superpower.ui.SuperPowerViewModel
import app.superpower.ui.fetchSuperPowerContent
import app.ui.base.BaseActivity2
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuperPowerContentActivity : BaseActivity2() {
    private val viewModel: SuperPowerViewModel by viewModel()
    private val router by inject<Router>()
    private val superPowerAnalytics by inject<SuperPowerAnalytics>()

    companion object {
        // The name goes under "superPowerName", the key onCreate reads; a null name leaves the
        // extra unreadable as a string, so onCreate throws.
        fun getIntent(context: Context, superPowerName: String?): Intent =
            Intent(context, SuperPowerContentActivity::class.java).putExtra("superPowerName", superPowerName)

        @JvmStatic
        fun dispatchPowerName(activity: SuperPowerContentActivity, superPowerName: String?) {
            // Null or empty names do nothing, so callers can pass any deeplink without checking it
            // first.
            if (!superPowerName.isNullOrEmpty()) activity.router.navigate(RootDeeplinkScreen(superPowerName, null))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A missing extra throws here, before any content is set.
        val superPowerName = intent.getStringExtra("superPowerName")
            ?: throw IllegalArgumentException("")
        setContent {
            LaunchedEffect(Unit) {
                // The fetch runs in viewModelScope, not the effect's scope, so it is not cancelled
                // when the effect leaves composition; a recreated activity runs the effect again
                // and fetches again.
                viewModel.viewModelScope.launch { fetchSuperPowerContent(viewModel, superPowerName) }
            }
            // Collection pauses while the lifecycle is below STARTED.
            val state = viewModel.state.asStateFlow().collectAsStateWithLifecycle()
            Theme(brand = Brand.BEELINE) {
                SuperPowerScreen(this@SuperPowerContentActivity, superPowerName, state)
            }
        }
    }
}
