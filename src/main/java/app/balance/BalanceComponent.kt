/*
 * A Decompose component that exposes a BalanceChartViewModel's state and routes incoming deeplinks
 * through that view model's router.
 */
package app.balance

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.devicedata.DetailsScreen
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen

class BalanceComponent(
    componentContext: ComponentContext,
    dependencies: BalanceChartViewModel.Dependencies
) : BalanceComponentContract, ComponentContext by componentContext {

    /**
     * getOrCreate returns the instance already held by the instance keeper, so the view model and
     * its state are built once and reused.
     */
    private val store = instanceKeeper.getOrCreate {
        with(dependencies) {
            BalanceChartViewModel(
                preferences = preferences,
                resourceProvider = resourceProvider,
                router = router,
            )
        }
    }

    override val state: StateFlow<BalanceComponentContract.BalanceState> = store.state

    override fun handleDeeplink(deeplink: String) {
        if (deeplink == "https://links.example/details") {
            // A postpaid payType pushes the screen model from resourceProvider. Any other value,
            // or a missing dashboard or user info, opens DetailsScreen.
            if (store.preferences.dashboard?.userInfo?.payType == "POSTPAID") {
                store.router.push(store.resourceProvider.model)
            } else {
                store.router.push(DetailsScreen())
            }
        } else {
            store.router.push(RootDeeplinkScreen(deeplink, null))
        }
    }
}
