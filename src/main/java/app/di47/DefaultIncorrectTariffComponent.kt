package app.di47

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import hub.balancetransfer.incorrect.IncorrectTariffContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import localization.Translator
import my.beeline.hub.decompose.component.RenderableComponent

/**
 * Balance-transfer screen shown when the tariff does not allow a transfer. Its texts are the
 * incorrect-price-plan ones of the old transfer screen, and both its button and the back arrow
 * leave it through onExit.
 */
class DefaultIncorrectTariffComponent(
    componentContext: ComponentContext,
    private val onExit: () -> Unit,
    translator: Translator,
) : ComponentContext by componentContext, IncorrectTariffComponent, RenderableComponent {

    override val state: StateFlow<IncorrectTariffComponent.State2> = MutableStateFlow(
        IncorrectTariffComponent.State2(
            topAppBarTitle = translator.translate("balance_transfer_error_incorrect_priceplan_title"),
            description = translator.translate("balance_transfer_error_incorrect_priceplan_subtitle"),
            buttonText = translator.translate("balance_transfer_error_incorrect_priceplan_action"),
        )
    )

    override fun onBackClick() {
        onExit()
    }

    override fun onConfirmClick() {
        onExit()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        IncorrectTariffContent(component = this, modifier = modifier)
    }
}
