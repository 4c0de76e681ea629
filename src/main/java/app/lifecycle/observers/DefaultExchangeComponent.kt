/*
 * Decompose component for the exchange screen. It wraps an ExchangeViewModel held in the instance
 * keeper, subscribes a resume observer to its lifecycle, exposes the view model's flows as
 * read-only StateFlows and hands exit to the onFinished callback.
 */
package app.lifecycle.observers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.feature.error.api.ErrorContentState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import exchange.ui.ExchangeViewModel
import io.ExchangeContent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.feature.brarilia.ui.content.root.ExchangeExitCallback
import permissions.Permission

internal class DefaultExchangeComponent(
    componentContext: ComponentContext,
    dependencies: ExchangeViewModel.ViewModelHolder,
    exchangeType: Permission,
    switchFunction : (ErrorContentState) -> Unit,
    private val onFinished: ExchangeExitCallback
) : ExchangeComponent, ComponentContext by componentContext {


	override fun refresh() {
		when (store.exchangeState.value) {
			else -> Unit
		}
	}

	override fun close() = onFinished()

    /**
     * getOrCreate runs its factory only the first time for this instance keeper. A recreated
     * component gets the kept view model, together with the switchFunction and exchangeType it was
     * first built with.
     */
    private val store: ExchangeViewModel =componentContext.instanceKeeper.getOrCreate {
        ExchangeViewModel(switchFunction, exchangeType, dependencies.viewModel)
    }

    /**
     * The init block sits after the store declaration because Kotlin runs initializers in order,
     * and store must be assigned before the observer receives it.
     */
    init{
        lifecycle.subscribe(LifecycleResumeObserver(lifecycle, store))
    }

	val state: StateFlow<ExchangeComponent.State> = store.exchangeState.asStateFlow()

    val alertState = store.textState.asStateFlow()

	@Composable
	override fun Render(modifier: Modifier) {
        ExchangeContent(component = this, modifier = Modifier.fillMaxWidth())
	}
}
