/*
 * Supplies the composable content for the diagnostics process route. It reads the Android context
 * from the composer and resolves the process view model from the shared Koin view-model scope,
 * stored in the current view-model store owner. It then collects the view model's UI state and
 * renders the diagnostics process screen. The screen gets three callbacks: navigate to a given
 * route, finish the hosting activity, and pop the back stack.
 */
package app.core.di

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.di.viewmodels.ViewModelModule
import my.beeline.android.syritro.features.diagnostic.ui.SyriTroProcessViewModel
import localization.Translator
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import process.FixDiagnosticsProcessScreen
import androidx.compose.animation.AnimatedContentScope
import kotlin.jvm.functions.Function4

class DiagnosticsRouteScreen(
    val modifier: Translator,
    val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        // Reading LocalContext straight from the composer is what needs the InternalComposeApi
        // opt-in on invoke; the context is kept only for the finish callback.
        val context = p3.consume(LocalContext)
        val scope =
            getKoin().getOrCreateScope(
                ViewModelModule.viewModelModule.value,
                ViewModelModule.viewModelModule,
            )
        // With no view-model store owner in the composition, the route stops with
        // IllegalStateException before any view model is resolved.
        val owner =
            LocalViewModelStoreOwner.current
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                )
        val viewModel =
            koinViewModel<SyriTroProcessViewModel>(
                viewModelStoreOwner = owner,
                scope = scope,
            )
        val state = viewModel.uiState.collectAsState()
        // The finish callback does nothing when the context is not an Activity, because the safe
        // cast then yields null.
        FixDiagnosticsProcessScreen(
            modifier,
            viewModel,
            state,
            { route -> navController.navigate(route) },
            { (context as? Activity)?.finish() },
            { navController.popBackStack() },
            p3,
            0,
        )
    }
}
