/*
 * Runs a three-screen flow on a Decompose child stack that starts at address selection. Each child
 * is built by a factory from the dependencies and gets an output callback that routes back into
 * this class. A selected address pushes an order-status screen for the reported order id. That
 * screen can return to address selection, replace the whole stack with Main, or pass a payment URL
 * to the coordinator, which also receives links chosen on Main. Rendering draws the stack through
 * rootContent inside a fixed brand theme.
 */
package my.beeline.hub.feature.fixmoving

import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.value.Value
import coordinator.Coordinator
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import quaretec.AddressSelectionComponent
import quaretec.QuareTecComponent
import quaretec.QuareTecDependencies
import quaretec.MainComponent
import kotlinx.parcelize.Parcelize
import movingui.rootContent
import my.beeline.hub.decompose.component.RenderableComponent
import app.solsarix.compose.OrderCreationStatusComponent

internal class DefaultQuareTecComponent(
    componentContext: DefaultComponentContext,
    private val dependencies: QuareTecDependencies,
    val coordinator: Coordinator,
) : QuareTecComponent, ComponentContext by componentContext {

    /**
     * Every stack change made in this class goes through this navigation; because it is internal,
     * other code in the same module can also drive it.
     */
    internal val navigation = StackNavigation<Config>()

    /**
     * The stack starts at [AddressSelection]; with no serializer it is not saved across
     * recreation.
     */
    private val stackWrapper =
        childStack(
            source = navigation,
            serializer = null,
            initialConfiguration = Config.AddressSelection,
            childFactory = ::createChild,
        )

    /**
     * Exposes the stack with children typed as Any, so callers see the RenderableComponent
     * instances without their concrete type.
     */
    override val stack: Value<ChildStack<*, Any>>
        get() = stackWrapper

    /**
     * childStack calls this for each configuration that enters the stack. The when is exhaustive
     * over the sealed Config, so a new Config subclass fails to compile until it gets a branch
     * here. Each branch binds the child's output to a handler below.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): RenderableComponent {
        return when (config) {
            is Config.Main -> dependencies.mainComponentFactory.create(
                componentContext = componentContext,
                onOutput = ::handleMainOutput,
            )

            is Config.AddressSelection -> dependencies.addressSelectionComponentFactory.create(
                componentContext = componentContext,
                onOutput = ::handleAddressSelectionOutput,
            )

            is Config.OrderCreationStatus -> dependencies.orderCreationStatusComponentFactory.create(
                componentContext = componentContext,
                orderId = config.orderId,
                onOutput = ::handleOrderCreationStatusOutput,
            )
        }
    }

    /**
     * Only link selection is handled; the URL goes to the coordinator and the stack is left
     * unchanged.
     */
    private fun handleMainOutput(output: MainComponent.Output) {
        when (output) {
            is MainComponent.Output.OnLinkSelected -> coordinator.maybeCoordinateCheckout(url = output.url)
        }
    }

    private fun handleAddressSelectionOutput(output: AddressSelectionComponent.Output) {
        when (output) {
            is AddressSelectionComponent.Output.AddressSelected -> {
                // The order id may be null and is passed on as is; the new status screen sits
                // above address selection rather than replacing it.
                navigateToOrderCreationStatus(orderId = output.orderId)
            }
        }
    }

    private fun handleOrderCreationStatusOutput(output: OrderCreationStatusComponent.Output) {
        when (output) {
            is OrderCreationStatusComponent.Output.NavigateToAddressSelection -> {
                // Goes back within the stack instead of creating a fresh address screen whenever
                // one is already present.
                navigateToAddressSelectionComponent()
            }

            is OrderCreationStatusComponent.Output.NavigateToOrdersList -> {
                navigateToMainComponent(productType = output.productType)
            }

            is OrderCreationStatusComponent.Output.NavigateToCheckout -> {
                coordinator.maybeCoordinateCheckout(url = output.paymentUrl)
            }
        }
    }

    /**
     * Keeps everything below the first AddressSelection and then appends one. For example,
     * [AddressSelection, OrderCreationStatus(a)] becomes [AddressSelection]. When no
     * AddressSelection is present, as in [Main], takeWhile keeps everything, giving [Main,
     * AddressSelection].
     */
    private fun navigateToAddressSelectionComponent() {
        navigation.navigate { items ->
            items.takeWhile { it != Config.AddressSelection } + Config.AddressSelection
        }
    }

    /**
     * Appends a new status entry on top of whatever the stack currently holds.
     */
    private fun navigateToOrderCreationStatus(orderId: String?) {
        navigation.navigate { items ->
            items + Config.OrderCreationStatus(orderId = orderId)
        }
    }

    /**
     * Replaces the whole stack with Main, for example [AddressSelection, OrderCreationStatus(x), …]
     * becomes [Main].
     */
    private fun navigateToMainComponent(productType: String) {
        navigation.navigate { _ ->
            listOf(Config.Main)
        }
    }

    @Composable
    override fun Render(
        modifier: Modifier
    ) {
        // The modifier passed in is not forwarded; rootContent always fills the available size.
        Theme(brand = Brand.BEELINE) {
            rootContent(
                component = this,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    /**
     * Main and AddressSelection are data objects, so the inequality check in
     * navigateToAddressSelectionComponent matches any instance of them. OrderCreationStatus
     * entries are equal only when their orderId values match.
     */
    internal sealed class Config : Parcelable {
        @Parcelize
        data object Main : Config()

        @Parcelize
        data object AddressSelection : Config()

        @Parcelize
        data class OrderCreationStatus(val orderId: String?) : Config()
    }
}
