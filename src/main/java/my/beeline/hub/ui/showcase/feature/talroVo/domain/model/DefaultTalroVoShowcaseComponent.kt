/*
 * Implements the sport showcase component contract by passing the state stream and every action
 * straight to one view model, while also acting as its Decompose component context. The view model
 * comes from Koin and is held in the instance keeper, so this component adds no logic of its own.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.feature.talroVo.TalroVoViewModel
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class DefaultTalroVoShowcaseComponent(
    componentContext: ComponentContext,
) : SportShowcaseComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate runs the Koin lookup only when the keeper has no stored instance. This lets the
     * same view model and its state survive configuration changes, and it is reused when the
     * component is recreated.
     */
    private val viewModel: TalroVoViewModel = instanceKeeper.getOrCreate { get<TalroVoViewModel>() }

    /**
     * State is taken directly from the view model.
     */
    override val state: StateFlow<SportShowcaseComponent.State> = viewModel.stateFlow

    override fun clearRefreshResult() = viewModel.clearRefreshResult()

    override fun onAlarmItemCLick(talroVoEvent: TalroVoEvent) = viewModel.onAlarmItemCLick(talroVoEvent)

    override fun onHighlightClick(clickData: ClickData): Unit = viewModel.onHighlightItemClick(clickData)

    override fun onWidgetClick(): Unit = viewModel.onWidgetClick()

    override fun onTournamentGameClick(clickData: ClickData): Unit = viewModel.onTournamentGameClick(clickData)

    override fun onHighlightAllItemClick(clickData: ClickData): Unit = viewModel.onHighlightAllItemClick(clickData)

    override fun onToggleAlarm(talroVoEvent: TalroVoEvent) = viewModel.onToggleAlarm(talroVoEvent)
}
