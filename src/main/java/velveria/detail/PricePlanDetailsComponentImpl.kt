/*
 * Implements the price plan detail component: back and portation clicks go to callbacks from the
 * parent, and URL clicks become navigation through the view model's feature factory and router.
 * The view model is kept by the instance keeper, and a lifecycle observer is subscribed when the
 * component is built.
 */
package velveria.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.selfservice.data.PortationData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PricePlanDetailsComponentImpl(
    componentContext: ComponentContext,
    private val portationCallback: (PortationData) -> Unit,
    private val backCallback: () -> Unit,
    private val offer: BlsOffer?,
) : PricePlanDetailsComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate resolves the view model from Koin only the first time, and later component
     * instances reuse the kept one.
     */
    private val viewModel: PricePlanDetailsViewModel = instanceKeeper.getOrCreate {
        get<PricePlanDetailsViewModel>()
    }

    init {
        lifecycle.subscribe(
            PricePlanDetailsLifecycleObserver(
                lifecycle = lifecycle,
                component = this
            )
        )
    }

    val state = viewModel.stateFlow

    override fun onBackClick() {
        backCallback()
    }

    override fun onPortationClick() {
        // If offer is null, every argument taken from it is null, and the first two arguments are
        // always fixed.
        portationCallback(
            PortationData(
                0,
                "",
                offer?.id,
                offer?.name,
                offer?.bonusShortDescription,
                offer?.price?.oldValue?.text,
                offer?.price?.value?.text
            )
        )
    }

    override fun onUrlClick(url: String) {
        // Strip the redirect wrapper before resolving the deeplink
        val screen = viewModel.rootFeatureFactory.createRootFeature(
            url.replace("https://shortlinks.example/redirect?url=", "")
        )
        viewModel.router.navigate(screen)
    }

    /**
     * The screen receives this component, so its actions route back through the methods above.
     */
    @Composable
    override fun Render(modifier: Modifier) {
        PricePlanDetailsScreen(component = this, modifier = modifier)
    }
}
