/*
 * Adapts a Decompose component context to the hitter showcase contract: a HitterViewModel obtained
 * from Koin is kept in the context's instance keeper, its state flow is exposed as the state, and
 * clicks go straight to it.
 */
package my.beeline.hub.ui.showcase.feature.hitter.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.hitter.HitterViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultHitterShowcaseComponent(
    componentContext: ComponentContext,
) : HitterShowcaseComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * Keyed by the view model class, so Koin's get() runs only when no kept instance exists and a
     * recreated component reuses it.
     */
    private val viewModel: HitterViewModel = instanceKeeper.getOrCreate(key = HitterViewModel::class) {
        get()
    }
    private val stateFlow = viewModel.stateFlow

    override val state: StateFlow<ShowcaseComponent.State<Playlists>>
        get() = stateFlow

    override fun onClick(clickData: ClickData) {
        viewModel.onClick(clickData = clickData)
    }

}
