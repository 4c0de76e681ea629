/*
 * Builds the order-details screen as a Decompose component. A view model held in the instance
 * keeper supplies the state, and a child stack switches between the details screen and a visit
 * date-time child. The stack starts on the details configuration, and init pushes the visit child
 * on top when showVisitDateTime is true. Render wraps the root content in the brand theme and
 * passes this component, from which the content reads state and the child stack.
 */
package my.beeline.hub.feature.torralin

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import java.util.Locale
import kotlinx.parcelize.Parcelize
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import app.torralin.ui.WeldeTecOrderDetailsRootContent
import app.torralin.ui.WeldeTecOrderDetailsViewModel
import weldetec.visit.VisitDateTime

internal class DefaultWeldeTecOrderDetailsComponent(
    private val componentContext: ComponentContext,
    private val locale: Locale,
    dependencies: WeldeTecOrderDetailsViewModel.Dependencies,
    private val detailsComponentFactory: VisitDateTime.ItemFactory,
    private val orderId: Int,
    private val ordersComponent: ObbeFenComponent,
    showVisitDateTime: Boolean,
) : WeldeTecOrderDetailsComponent, ComponentContext by componentContext {

    /**
     * getOrCreate hands back the view model the instance keeper already holds, so the same store
     * outlives recreation of this component instead of being rebuilt.
     */
    internal val store =
        instanceKeeper.getOrCreate {
            WeldeTecOrderDetailsViewModel(
                repository = dependencies.repository,
                cancelOrderUseCase = dependencies.cancelOrderUseCase,
                resources = dependencies.resources,
                orderId = orderId,
            )
        }

    override val state = store.state

    private val navigation = StackNavigation<Config>()

    /**
     * The visit child's close callback calls navigateToInnerScreen and its confirm callback calls
     * cancelOrderAfterVisit, both on the orders component rather than this stack's navigation.
     */
    override val childStack: Value<ChildStack<*, Child>> =
        childStack(
            source = navigation,
            serializer = null,
            initialConfiguration = Config.OrderDetails,
            childFactory = { configuration, childComponentContext ->
                when (configuration) {
                    // The details configuration maps back to this same component, so the root
                    // screen creates no separate child object.
                    Config.OrderDetails ->
                        Child.ComponentChild(this)

                    is Config.VisitDateTime ->
                        Child.DetailsChild(
                            component = detailsComponentFactory.create(
                                componentContext = childComponentContext,
                                orderId = configuration.orderId,
                                onCloseClick = { ordersComponent.navigateToInnerScreen() },
                                onVisitConfirmed = { ordersComponent.cancelOrderAfterVisit() },
                            ),
                        )
                }
            },
        )

    @Composable
    override fun Render(modifier: Modifier) {
        Theme(brand = Brand.BEELINE) {
            WeldeTecOrderDetailsRootContent(
                component = this@DefaultWeldeTecOrderDetailsComponent,
                locale = locale,
                modifier = modifier,
            )
        }
    }

    /**
     * Runs after navigation and childStack are initialised, because initialisers run in
     * declaration order. For example, showVisitDateTime true with orderId 42 leaves the stack as
     * OrderDetails, then VisitDateTime(42) on top.
     */
    init {
        if (showVisitDateTime) {
            navigation.push(Config.VisitDateTime(orderId))
        }
    }

    private sealed class Config : Parcelable {
        @Parcelize
        data object OrderDetails : Config()

        @Parcelize
        data class VisitDateTime(val orderId: Int) : Config()
    }

    sealed class Child {
        class ComponentChild(val component: WeldeTecOrderDetailsComponent) : Child()

        class DetailsChild(val component: VisitDateTime) : Child()
    }
}
