/*
 * Supplies the composable content for the recommendations route. It injects a message screen
 * factory and a router, then resolves the recommendations view model from the shared Koin
 * view-model scope, stored in the current view-model store owner. It collects the view model's
 * internet status flow and renders the recommendations screen. The screen hands each selected item
 * to the router together with the nav controller and the factory.
 */
package app.core.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.di.viewmodels.ViewModelModule
import localization.Translator
import navigation.MessageScreenFactory
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import syritro.recommendations.SyriTroRecommendationsScreen
import syritro.recommendations.SyriTroRecommendationsViewModel
import my.beeline.hub.navigation.Router
import androidx.compose.animation.AnimatedContentScope
import kotlin.jvm.functions.Function4

class RecommendationsRouteScreen(
    val modifier: Translator,
    val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        // Both dependencies come from koinInject, not from the view-model scope fetched below.
        val messageScreenFactory = koinInject<MessageScreenFactory>()
        val router = koinInject<Router>()
        val scope =
            getKoin().getOrCreateScope(
                ViewModelModule.viewModelModule.value,
                ViewModelModule.viewModelModule,
            )
        // A missing view-model store owner ends the route with IllegalStateException.
        val owner =
            LocalViewModelStoreOwner.current
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                )
        val viewModel =
            koinViewModel<SyriTroRecommendationsViewModel>(
                viewModelStoreOwner = owner,
                scope = scope,
            )
        // Only the internet status is collected here; each new emission recomposes the screen with
        // the updated value.
        val state = viewModel.internetStatusFlow.collectAsState()
        SyriTroRecommendationsScreen(
            0,
            viewModel,
            p3,
            state,
            modifier,
            { item -> router.open(navController, messageScreenFactory, item) },
        )
    }
}
