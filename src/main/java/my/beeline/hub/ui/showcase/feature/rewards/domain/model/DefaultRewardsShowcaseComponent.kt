/*
 * Decompose component for the rewards showcase that takes its state from a Koin-provided
 * RewardsViewModel and passes clicks straight to it.
 */
package my.beeline.hub.ui.showcase.feature.rewards.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.feature.rewards.RewardsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultRewardsShowcaseComponent(
  private val componentContext: ComponentContext,
) : RewardsShowcaseComponent, ComponentContext by componentContext, KoinComponent {

  /**
   * getOrCreate keeps one view model in the instance keeper, so recreating the component reuses it
   * instead of asking Koin again.
   */
  private val viewModel: RewardsViewModel = instanceKeeper.getOrCreate { get<RewardsViewModel>() }
  override val state = viewModel.stateFlow

  override fun onClick(clickData: ClickData) {
    viewModel.onClick(clickData)
  }
}
