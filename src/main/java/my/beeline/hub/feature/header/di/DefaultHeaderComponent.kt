/*
 * Connects the header component to the header view model. State is the view model's own flow, and
 * both clicks are forwarded to it. Koin supplies the view model only when the instance keeper has
 * none, so later components reuse the stored one.
 */
package my.beeline.hub.feature.header.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.header.HeaderViewModel
import my.beeline.hub.feature.header.api.HeaderComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultHeaderComponent(
    componentContext: ComponentContext,
) : HeaderComponent, ComponentContext by componentContext, KoinComponent {
    // Retained in the instance keeper so the view model survives re-creation of the component
    private val viewModel: HeaderViewModel =
        instanceKeeper.getOrCreate(HeaderViewModel::class) { get<HeaderViewModel>() }

    /**
     * This is read once at construction, so it is the view model's flow itself.
     */
    override val state: StateFlow<HeaderComponent.State> = viewModel.state

    override fun onAccountClick() { viewModel.onAccountClick() }
    override fun onBonusClick() { viewModel.onBonusClick() }
}
