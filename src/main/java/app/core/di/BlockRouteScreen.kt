/*
 * Supplies the composable content for the block route. It fetches or creates a shared Koin scope
 * and resolves the block view model through it, stored in the current view-model store owner. It
 * then collects the view model's state and renders the block screen with that state. The
 * NavHostController reaches the screen only through a back callback that pops the back stack.
 */
package app.core.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import syritro.block.SyriTroBlockScreen
import syritro.block.SyriTroBlockViewModel
import app.di.viewmodels.ViewModelModule
import localization.Translator
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import androidx.compose.animation.AnimatedContentScope
import kotlin.jvm.functions.Function4

class BlockRouteScreen(
    val modifier: Translator,
    val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        // The scope id is the value of the same object passed as qualifier, so each call with that
        // id gets back the one scope already registered.
        val scope =
            getKoin().getOrCreateScope(
                ViewModelModule.viewModelModule.value,
                ViewModelModule.viewModelModule,
            )
        val owner =
            LocalViewModelStoreOwner.current
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                )
        // Because the view model is kept in the store owner, recompositions reuse the same
        // instance for as long as that owner lives.
        val viewModel =
            koinViewModel<SyriTroBlockViewModel>(
                viewModelStoreOwner = owner,
                scope = scope,
            )
        val state = viewModel.state.collectAsState()
        SyriTroBlockScreen(
            modifier,
            state,
            { navController.popBackStack() },
            viewModel,
            p3,
            0,
        )
    }
}
