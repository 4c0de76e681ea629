/*
 * Hosts the LormeNo screen as a Decompose component that builds its view model once through the
 * instance keeper. It exposes the view model's state through LormeNoContract, forwards retry and
 * continue actions to the view model's navigator, and renders LormeNoScreenContent with itself as
 * the contract.
 */
package lormeno.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.imei.LormeNoContract

internal class LormeNoHost(
    componentContext: ComponentContext,
    dependencies: LormeNoViewModel.Dependencies,
) : LormeNoContract, ComponentContext by componentContext {

    // Kept across configuration changes by the instance keeper
    private val store = instanceKeeper.getOrCreate {
        LormeNoViewModel(
            dependencies.interactor,
            dependencies.resources,
            dependencies.screens,
            dependencies.router,
        )
    }

    override val stateFlow = store.stateFlow

    override fun onRetry() {
        store.navigator.onRetry()
    }

    override fun navigateToMain() {
        // Continuing targets the main screen taken from the store's screens.
        store.navigator.onContinue(store.screens.main())
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // fillMaxSize is appended after the caller's modifiers, so the content fills whatever
        // space they leave.
        LormeNoScreenContent(
            this,
            modifier.fillMaxSize(),
        )
    }
}
