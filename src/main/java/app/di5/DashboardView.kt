package app.di5

import agnostic.AgnosticAction
import agnostic.JoinBeeline
import app.dashboard.DashboardAction
import app.dashboard.TariffCategory
import com.arkivanov.decompose.ComponentContext
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.model.WeldeTecAccountsState

/**
 * The dashboard root as its screen, sheets and bound callbacks see it: the page state (the
 * tariff category shown and the swiped pages), refresh, the category's details and its actions.
 */
interface DashboardView {
    val state: StateFlow<DashboardState>

    fun onRefresh()
    fun showDetails(type: TariffCategory)
    fun setTariffCategory(type: TariffCategory)
    fun handleAction(action: DashboardAction)
    fun onAction(action: AgnosticAction)

    /**
     * swipeStack holds the categories swiped through, the latest last; the current page key is
     * the key of the account at that depth, or null before any swipe.
     */
    data class DashboardState(
        val phone: String? = null,
        val loading: Boolean = false,
        val refreshing: Boolean = false,
        val isAgnostic: Boolean = false,
        val isSubAccount: Boolean = false,
        val type: TariffCategory = TariffCategory.MOBILE,
        val previousPage: Int = 0,
        val currentPage: Int = 0,
        val swipeStack: ArrayDeque<TariffCategory> = ArrayDeque(),
        val accountsState: WeldeTecAccountsState = WeldeTecAccountsState(),
        val actions: ImmutableList<JoinBeeline>,
        val actionsTitle: String,
    ) {
        val currentPageKey: String?
            get() = if (swipeStack.isEmpty()) null else accountsState.items.getOrNull(swipeStack.size - 1)?.account
    }

    fun interface Factory {
        fun create(
            componentContext: ComponentContext,
            onAccountClick: (HeaderComponent.AccountsState) -> Unit,
            onSuperPowerConnection: (ConnectedOrderWithBanner) -> Unit,
        ): DashboardView
    }
}
