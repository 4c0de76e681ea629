/*
 * Adapts the subscription view model to the component interface; the model is taken from Koin once
 * per instance keeper, so it outlives recreation of the component, and state and clicks pass
 * straight through to it.
 */
package my.beeline.hub.feature.subscription.ui

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.subscription.api.SubscriptionComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultSubscriptionComponent(
    componentContext: ComponentContext,
) : SubscriptionComponent, ComponentContext by componentContext, KoinComponent {

    private val viewModel = instanceKeeper.getOrCreate { get<SubscriptionViewModel>() }
    override val state: StateFlow<SubscriptionComponent.State> = viewModel.getFlow()

    override fun onItemClick() =
        viewModel.onItemClick()
}
