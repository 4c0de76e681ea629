/*
 * Exposes a ShopViewModel's state flow as this component's state and forwards clicks to it; the
 * view model comes from Koin through the instance keeper.
 */
package my.beeline.hub.ui.showcase.feature.shop.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.shop.ShopViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultShopShowcaseComponent(
    componentContext: ComponentContext,
) : ShopShowcaseComponent, ComponentContext by componentContext, KoinComponent {
    /**
     * Koin's get() runs only when the instance keeper holds no view model yet, so later reads
     * reuse the kept instance.
     */
    private val viewModel: ShopViewModel =
        instanceKeeper.getOrCreate {
            get()
        }

    override val state: StateFlow<ShowcaseComponent.State<ShopData>> = viewModel.stateFlow

    override fun onClick(clickData: ClickData) {
        viewModel.onClick(clickData)
    }
}
