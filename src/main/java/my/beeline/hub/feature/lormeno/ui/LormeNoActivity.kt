/*
 * Shows the LormeNo screen as Compose content under the Beeline brand theme, with the app bar
 * hidden. The presenter is built on first access from a factory injected through Koin, and it
 * receives the activity's Decompose component context.
 */
package my.beeline.hub.feature.lormeno.ui

import androidx.compose.runtime.currentComposer
import android.os.Bundle
import androidx.activity.compose.setContent
import my.beeline.hub.ui.common.base.BaseActivity
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.imei.LormeNoContract
import com.arkivanov.decompose.defaultComponentContext
import org.koin.android.ext.android.inject

class LormeNoActivity : BaseActivity() {

    private val presenterFactory: LormeNoContract.PresenterFactory by inject()

    val presenter: LormeNoContract by lazy {
        presenterFactory.createPresenter(defaultComponentContext())
    }

    override val showAppBar: Boolean
        get() = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // LormeNoContent takes the activity itself and is invoked directly with the current
            // composer and a changed-flags value of 0.
            Theme(brand = Brand.BEELINE) { LormeNoContent(this).invoke(currentComposer, 0) }
        }
    }

}
