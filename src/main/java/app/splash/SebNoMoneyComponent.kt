/*
 * Implements the no-money prompt. Translated texts are built once at construction into a state
 * flow. Fill navigates to the screen the payment provider returns for index 0, cancel goes back
 * through the router, and rendering hands this component to SebNoMoneyScreen.
 */
package app.splash

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di30.ParamProvider
import com.arkivanov.decompose.ComponentContext
import androidx.compose.runtime.currentComposer
import feature.seb.nomoney.SebNoMoneyScreenKt
import kotlinx.coroutines.flow.MutableStateFlow
import localization.Translator
import navigation4.Router

class SebNoMoneyComponent(

    componentContext: ComponentContext,
    resources: Translator,
    private val payments: ParamProvider,
    private val callbacks: Router,

    ) : NoMoneyComponent, ComponentContext by componentContext {

    /**
     * Translation happens only here at construction. The flow changes only if something later
     * assigns it a new value.
     */
    val buttonTexts = MutableStateFlow(
        NoMoneyComponent.Localization(
            title = resources.translate("pay_the_tariff"),
            description = resources.translate("seb.topup_balance.add_group"),
            fillButtonText = resources.translate("topup_balance"),
            cancelButtonText = resources.translate("cancel"),
        )
    )

    override fun onFill() {

        // Index 0 is passed to provideAt as is; which screen it yields is up to the provider.
        val screen = payments.provideAt(0)
        callbacks.navigate(screen)
    }

    override fun onCancel() {
        callbacks.back()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        SebNoMoneyScreenKt.SebNoMoneyScreen(this, modifier, currentComposer, 0)
    }
}
