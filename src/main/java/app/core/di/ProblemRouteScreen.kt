/*
 * Supplies the composable content for the problem route. It reads the Android context from the
 * composer and resolves the problem view model from the shared Koin view-model scope, stored in
 * the current view-model store owner. It then collects the view model's UI state. The problem
 * screen gets that state, the view model and the Translator, together with callbacks that finish
 * the activity, open the dialer, navigate and go back.
 */
package app.core.di

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.di.viewmodels.ViewModelModule
import localization.Translator
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import syritro.problem.SyriTroProblemScreen
import syritro.problem.SyriTroProblemViewModel
import androidx.compose.animation.AnimatedContentScope
import kotlin.jvm.functions.Function4

class ProblemRouteScreen(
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
        // Needs the InternalComposeApi opt-in; the context serves the finish and dial callbacks.
        val context = p3.consume(LocalContext)
        val scope =
            getKoin().getOrCreateScope(
                ViewModelModule.viewModelModule.value,
                ViewModelModule.viewModelModule,
            )

        // Without a view-model store owner in the composition the route throws
        // IllegalStateException.
        val owner =
            LocalViewModelStoreOwner.current
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                )
        val viewModel =
            koinViewModel<SyriTroProblemViewModel>(
                viewModelStoreOwner = owner,
                scope = scope,
            )
        val state = viewModel.uiState.collectAsState()
        // Two callbacks navigate to whatever route the screen supplies. An order id 5 leads to
        // "order/5", and another callback opens the fixed "orders" route. Dialing uses
        // ACTION_DIAL, which opens the dialer prefilled without placing a call. Finish acts only
        // when the context is an Activity.
        SyriTroProblemScreen(
            state,
            viewModel,
            modifier,
            { (context as? Activity)?.finish() },
            { phone -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) },
            { route -> navController.navigate(route) },
            { id -> navController.navigate("order/$id") },
            { route -> navController.navigate(route) },
            { navController.navigate("orders") },
            { navController.popBackStack() },
            p3,
            0,
        )
    }
}
