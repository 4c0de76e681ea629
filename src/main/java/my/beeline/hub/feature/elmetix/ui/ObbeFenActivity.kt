/*
 * Hosts the ObbeFen screen in Compose under the Beeline brand theme. The args are read lazily from
 * the activity and passed to ObbeFenViewModel as its one Koin parameter, so the view model is
 * created with the launch arguments. The content composable is then called directly with the
 * current composer.
 */
package my.beeline.hub.feature.elmetix.ui

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import weldetec.WeldeTecFlow
import my.beeline.hub.feature.elmetix.api.ObbeFenArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import obbefen.ui.ObbeFenViewModel

class ObbeFenActivity : AppCompatActivity() {
    private val service by inject<WeldeTecFlow.Service>()

    private val args by lazyActivityArgs<ObbeFenArgs>()

    private val viewModel by viewModel<ObbeFenViewModel> {
        ParametersHolder(mutableListOf(args))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Theme(brand = Brand.BEELINE) {
                ObbeFenContent(this).invoke(currentComposer, 0)
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
