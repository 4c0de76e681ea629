/*
 * Hosts an order-list feature as a Decompose component with a stack of child screens: the main
 * list, an order details screen and a date range picker. The view model is kept in the instance
 * keeper, and its orders and state flows are exposed unchanged, while UI callbacks are forwarded
 * to it, some followed by a reload. A single StackNavigation drives the stack, and createChild
 * turns each Config into a child. The details child's back output pops the stack. The main child
 * renders content bound to this parent, under a context localized to the app language stored in
 * preferences.
 */
package my.beeline.hub.feature.elmetix

import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.PagingData
import callback.OutputCallback
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.decompose.component.RenderableComponent
import confirmation.ConfirmationComponent
import weldetec.WeldeTecFlow
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import locale.createLocalizedContext
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.torralin.api.WeldeTecOrderDetailsComponent
import my.beeline.hub.feature.elmetix.ObbeFenComponent.State
import my.beeline.hub.feature.elmetix.ObbeFenComponent.State.FilterType
import my.beeline.hub.feature.elmetix.api.ObbeFenArgs
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder
import app.fixedorder.details.FixedOrderDetailsFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import obbefen.ui.ObbeFenContent
import obbefen.ui.ObbeFenRootContent
import obbefen.ui.ObbeFenViewModel
import theme.AppBrand
import theme.AppTheme

class DefaultObbeFenComponent(
    componentContext: DefaultComponentContext,
    dependencies: ObbeFenViewModel.Dependencies,
    private val dateRangePickerFactory: ConfirmationComponent.Factory,
    private val orderDetailsFactory: FixedOrderDetailsFactory,
    private val onOutput: OutputCallback,
    args: ObbeFenArgs
) : ObbeFenComponent, ComponentContext by componentContext {

    /**
     * getOrCreate runs the lambda only when no instance is stored yet, so after a recreation the
     * retained view model keeps the args and dependencies it was first built with.
     */
    internal val store: ObbeFenViewModel = instanceKeeper.getOrCreate {
        ObbeFenViewModel(
            repository = dependencies.repository,
            topicsRepository = dependencies.topicsRepository,
            stringProvider = dependencies.stringProvider,
            filterPreferencesSource = dependencies.filterPreferencesSource,
            args = args,
            weldeTecPreferences = dependencies.preferences
        )
    }

    /**
     * The picker is built at most once, when the DateRangePicker config is first created, and is
     * reused after that; it uses this component as its context, not the child context the stack
     * supplies.
     */
    private val dateRangePicker = lazy {
        dateRangePickerFactory.create(componentContext = this)
    }

    internal val navigation = StackNavigation<Config>()

    /**
     * The stack starts with Main; every push or pop on navigation is turned into children through
     * createChild.
     */
    override val childStack: Value<ChildStack<*, RenderableComponent>> = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = Config.Main,
        childFactory = ::createChild
    )

    override val orders: StateFlow<PagingData<WeldeTecOrder>> =
        store.orders

    override val state: StateFlow<State> =
        store.state

    /**
     * Property initializers run before this block, so childStack already exists and the push lands
     * on top of Main, giving the stack Main then OrderDetails; popping details therefore returns
     * to the list.
     */
    init {
        // Opens the requested order right away when one was passed in the arguments.
        args.orderId?.let { orderId ->
            navigation.push(Config.OrderDetails(orderId, args.navigateToVisitDateTime))
        }
    }

    // Resets all filters and reloads the orders.
    override fun onRetry() {
        store.onRetry()
        store.loadOrders()
    }

    override fun refresh() {
        onOutput.invoke(WeldeTecFlow.Output.Refresh)
    }

    /**
     * Clicks from the list always pass false for navigateToVisitDateTime; only the init path can
     * open details with true.
     */
    override fun onOrderClicked(id: Int) {
        navigation.push(Config.OrderDetails(id, false))
    }

    override fun onBack() {
        navigation.push(Config.DateRangePicker)
    }

    // Selects all topics when true, clears the topic selection otherwise.
    override fun setRefreshing(isRefreshing: Boolean) {
        // update swaps the value atomically; for example with options [A, B], true gives selected
        // [A, B] and false gives an empty list.
        store.ordersUiState.update {
            it.copy(
                topicFilter = it.topicFilter.copy(
                    selected = if (isRefreshing) it.topicFilter.options else persistentListOf()
                )
            )
        }
    }

    // Applies the pending selection of the given filter and reloads the orders.
    override fun showOrderDetails(filter: FilterType?) {
        store.showOrderDetails(filter = filter)
        store.loadOrders()
    }

    // Updates the search query and restarts the search.
    override fun showError(message: String) {
        store.showError(message = message)
    }

    override fun onFilterSelectionChanged(filter: FilterType?) {
        store.onFilterSelectionChanged(filter = filter)
    }

    override fun onFilterClick(filter: FilterType?) {
        store.onFilterClick(filter = filter)
    }

    @Composable
    override fun Render(modifier: Modifier) {
        AppTheme(brand = AppBrand.BEELINE) {
            ObbeFenRootContent(component = this, modifier = modifier.fillMaxSize())
        }
    }

    /**
     * The when has one branch; BackTarget removes the details screen from the top and shows
     * whatever lies below it.
     */
    private fun onOrderDetailsOutput(output: WeldeTecOrderDetailsComponent.Output): Unit =
        when (output) {
            is WeldeTecOrderDetailsComponent.Output.BackTarget -> navigation.pop()
        }

    sealed class Config : Parcelable {
        @Parcelize
        data object DateRangePicker : Config()
        @Parcelize
        data object Main : Config()
        @Parcelize
        data class OrderDetails(
            val orderId: Int,
            val navigateToVisitDateTime: Boolean
        ) : Config()
    }

    /**
     * Main and OrderDetails are built fresh with the child context from the stack; DateRangePicker
     * returns the shared lazy instance instead of a new one.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): RenderableComponent =
        when (config) {
            is Config.Main -> MainComponent(
                componentContext = componentContext,
                parent = this
            )

            is Config.DateRangePicker -> dateRangePicker.value
            is Config.OrderDetails -> orderDetailsFactory.create(
                componentContext = componentContext,
                orderId = config.orderId,
                output = ::onOrderDetailsOutput,
                navigateToVisitDateTime = config.navigateToVisitDateTime
            )
        }

    /**
     * Takes the parent as the component to render, so list callbacks from ObbeFenContent reach the
     * parent's view model and navigation.
     */
    class MainComponent(
        componentContext: ComponentContext,
        private val parent: ObbeFenComponent
    ) : RenderableComponent, ComponentContext by componentContext, KoinComponent {

        /**
         * Resolved from Koin on first access, which happens in Render.
         */
        private val preferences: Preferences by inject()

        @Composable
        override fun Render(modifier: Modifier) {
            // The Locale is rebuilt from the stored language each time Render composes, so a
            // changed language setting takes effect on the next composition.
            val localizedContext = LocalContext.current.createLocalizedContext(
                locale = Locale(preferences.appLanguage)
            )
            // Replacing LocalContext makes resources resolved inside ObbeFenContent follow the app
            // language rather than the system locale.
            CompositionLocalProvider(LocalContext provides localizedContext) {
                ObbeFenContent(component = parent, modifier = modifier.fillMaxSize())
            }
        }
    }
}
