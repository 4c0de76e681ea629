/*
 * Hosts the balance transfer flow. It builds the root component from the injected factory and the
 * activity's default component context, passing an optional "args" string extra, then renders that
 * component inside the Beeline-branded theme.
 */
package my.beeline.hub.feature.balancetransfer

import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity2
import com.arkivanov.decompose.defaultComponentContext
import app.designsystem.theme.Theme
import app.designsystem.theme.Brand
import my.beeline.hub.feature.balancetransfer.screen.root.component.BalanceTransferRootComponent
import org.koin.android.ext.android.inject

class BalanceTransferRootActivity : BaseActivity2() {
    private val componentLazy: Lazy<BalanceTransferRootComponent.ChildFactory> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the intent carries no "args" extra. It is handed to the factory
        // unchanged.
        val customArgs = intent.getStringExtra("args")
        val component = componentLazy.value.createComponent(defaultComponentContext(), customArgs)
        setContent {
            Theme(brand = Brand.BEELINE) {
                BalanceTransferRootContent(component)
            }
        }
    }
}
