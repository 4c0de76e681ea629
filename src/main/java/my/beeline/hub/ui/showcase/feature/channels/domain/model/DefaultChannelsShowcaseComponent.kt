/*
 * Decompose component that exposes a channels view model's state and passes clicks on to it. The
 * view model is kept in the component's instance keeper, so state reads and clicks both go to that
 * one retained instance.
 */
package my.beeline.hub.ui.showcase.feature.channels.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate

import kotlinx.coroutines.flow.StateFlow

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.channels.ChannelsViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultChannelsShowcaseComponent(componentContext: ComponentContext) :
    ChannelsShowcaseComponent,
    ComponentContext by componentContext,
    KoinComponent {

    // Reused from the instance keeper when present, otherwise resolved through Koin and stored there
    private val viewModel: ChannelsViewModel = instanceKeeper.getOrCreate { get() }

    /**
     * The view model's flow is exposed as is, with no mapping or buffering added here.
     */
    override val state: StateFlow<ShowcaseComponent.State<Channels>> = viewModel.stateFlow

    /**
     * Clicks are forwarded unchanged, and the view model decides how to handle them.
     */
    override fun onClick(clickData: ClickData) {
        viewModel.onClick(clickData)
    }
}
