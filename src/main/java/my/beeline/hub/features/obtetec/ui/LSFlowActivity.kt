/*
 * Hosts a Compose flow inside the brand theme, passing the activity itself to LSFlowContent, and
 * attaches system-bar handling to the lifecycle again on every resume.
 */
package my.beeline.hub.features.obtetec.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import systembars.SystemBarsHelper

class LSFlowActivity : AppCompatActivity() {

    /**
     * Resolved by Koin on first access and kept as a ViewModel for the activity's lifetime.
     */
    internal val viewModel: ObteTecViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme(brand = Brand.BEELINE) {
                LSFlowContent(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        SystemBarsHelper.attach(lifecycle, this)
    }
}
