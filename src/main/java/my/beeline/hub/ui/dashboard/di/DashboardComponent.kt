package my.beeline.hub.ui.dashboard.di

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.domain.weldetec.WeldeTecAccount
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.model.WeldeTecAccountsState
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardType

/**
 * Root dashboard: owns the header and the fixed internet, mobile and agnostic children; clicks and
 * action events go to delegated handlers.
 */
interface DashboardComponent : DashboardClickListener, DashboardActionEventHandler {
    val state: StateFlow<State>
    val actionEvents: SharedFlow<DashboardEvent>
    val header: HeaderComponent
    val weldeTec: WeldeTecDashboardComponent
    val telco: TelcoDashboardComponent
    val agnostic: AgnosticDashboardComponent

    fun onRefresh()
    fun onStart()
    fun updatePage(page: Int)
    fun updateAccountsState(accountsState: WeldeTecAccountsState)

    /**
     * A swipe with no target goes to the mobile dashboard.
     */
    fun onHorizontalSwipe(
        targetType: DashboardType = DashboardType.MOBILE
    )

    /**
     * getWeldeTecAccount needs accounts to hold at least swipeStack.size entries: with two
     * stacked types it reads accounts[1], and with none it returns null.
     */
    @Stable
    data class State(
        val userPhone: String? = null,
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val isAgnostic: Boolean = false,
        val type: DashboardType = DashboardType.MOBILE,
        val previousPage: Int = 0,
        val swipeStack: ArrayDeque<DashboardType> = ArrayDeque(),
        val accounts: List<WeldeTecAccount> = emptyList()
    ) {
        // The account at the position given by the current depth of the swipe stack
        fun getWeldeTecAccount() = if (swipeStack.isEmpty()) null else accounts[swipeStack.size - 1].account
    }
}
