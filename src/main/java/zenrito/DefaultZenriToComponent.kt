/*
 * Implements the ZenriTo component. It delegates lifecycle to the Decompose ComponentContext,
 * exposes fixed translated texts as state, forwards close to the injected dismiss action, and
 * opens a details link stored in preferences through the router. Render wraps ZenriToContent in
 * the Beeline theme.
 */
package zenrito

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di30.RootFeatureFactory
import com.arkivanov.decompose.ComponentContext
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.balancetransfer.screen.root.component.ZenriToDismissAction
import navigation4.Router
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.traffic.ui.ZenriToContent

class DefaultZenriToComponent(
    componentContext: ComponentContext,
    translator: Translator,
    private val onClose: ZenriToDismissAction,
    private val preferences: Preferences,
    private val navigator: Router,
    private val linkFactory: RootFeatureFactory,
) : ComponentContext by componentContext, ZenriToComponent {

    /**
     * State is built once at construction from translation keys; the MutableStateFlow is exposed
     * only as a read-only StateFlow and nothing here writes to it, so the texts never change.
     */
    override val state: StateFlow<ZenriToComponent.State> = MutableStateFlow(
        ZenriToComponent.State(
            topAppBarTitle = translator.translate("dashboard_operation_gift_traffic"),
            title = translator.translate("balance_transfer_error_empty_title"),
            description = translator.translate("balance_transfer_error_empty_subtitle"),
            buttonText = translator.translate("close")
        )
    )

    override fun onClose() {
        // Calls the constructor's dismiss action, the private property named onClose, not this
        // method.
        onClose.invoke()
    }

    override fun onOpenDetails() {
        // If the dashboard, its data transfer entry or its details URL is null, nothing happens;
        // otherwise the URL becomes a root feature for the router.
        preferences.dashboard?.dataTransfer?.detailsUrl?.let { detailsUrl ->
            navigator.navigate(linkFactory.createRootFeature(detailsUrl))
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        Theme(brand = Brand.BEELINE) {
            ZenriToContent(
                component = this,
                modifier = modifier
            )
        }
    }
}
