/*
 * Decompose component that binds the bottom-navigation UI to a retained MainNavigationViewModel
 * obtained from Koin. The view model owns the state. Each selection is first reported to the
 * parent callback and then forwarded to the view model.
 */
package my.beeline.hub.ui.main.navigation.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.main.domain.model.MainBottomNavigationTabType
import my.beeline.hub.ui.main.domain.model.MainNavigationInfo
import my.beeline.hub.ui.main.navigation.MainNavigationViewModel
import my.beeline.hub.ui.main.navigation.ui.model.MainNavigationState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class DefaultMainNavigationComponent(
    componentContext: ComponentContext,
    internal val navigationInfo: MainNavigationInfo,
    private val onTabSelected: (MainBottomNavigationTabType) -> Unit
) : MainNavigationComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate only builds the view model when the instance keeper has none, so it survives
     * configuration changes. On recreation the navigationInfo passed again is not used, because
     * the retained instance is reused.
     */
    private val viewModel: MainNavigationViewModel = instanceKeeper.getOrCreate {
        get<MainNavigationViewModel> { parametersOf(navigationInfo) }
    }

    /**
     * State is read straight from the retained view model, so its flow continues across
     * recreation.
     */
    override val state: StateFlow<MainNavigationState> = viewModel.state

    /**
     * The parent callback runs before the view model handles the tab.
     */
    override fun onTabSelected(tab: MainBottomNavigationTabType) {
        onTabSelected.invoke(tab)
        viewModel.onTabSelected(tab)
    }
}
