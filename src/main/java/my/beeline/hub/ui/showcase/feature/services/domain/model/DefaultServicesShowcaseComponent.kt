/*
 * Connects a ServicesViewModel taken from Koin to the ServicesShowcaseComponent interface inside a
 * Decompose component context. State is read directly from the view model's flow and clicks are
 * passed on unchanged, so the component keeps no state of its own.
 */
package my.beeline.hub.ui.showcase.feature.services.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.services.ServicesViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultServicesShowcaseComponent(
  componentContext: ComponentContext
) : ServicesShowcaseComponent, ComponentContext by componentContext, KoinComponent {

  // Kept in the instance keeper so the view model survives configuration changes
  private val viewModel: ServicesViewModel = instanceKeeper.getOrCreate(ServicesViewModel::class) { get() }
  /**
   * This is the view model's own flow instance, so collectors see every value the view model
   * emits.
   */
  override val state: StateFlow<ShowcaseComponent.State<Services>> = viewModel.stateFlow

  override fun onClick(clickData: ClickData) {
    viewModel.onClick(clickData)
  }
}
