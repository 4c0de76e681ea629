package my.beeline.hub.feature.mnp.root

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import component.RenderableComponent
import deliveryaddress.DeliveryAddressContract
import esim.ESimComponentFactory
import identification.start.StartIdentificationComponent
import identification.ElementFactory
import kotlinx.parcelize.Parcelize
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.entity.EsimData
import priceplan.PricePlanFactory

internal class DefaultMNPComponent(
    componentContext: DefaultComponentContext,
    private val isStandalone: Boolean,
    private val pricePlanFactory: PricePlanFactory,
    private val identificationComponentFactory: StartIdentificationComponent.ComponentFactory,
    private val identificationScreenProvider: ElementFactory,
    private val deliveryFactory: DeliveryAddressContract.DeliveryAddressComponentFactory,
    private val activateFactory: ESimComponentFactory
) : MNPRootComponentFactory, ComponentContext by componentContext {

    /**
     * Navigation source for the whole flow; every child callback pushes or pops through this one
     * stack.
     */
    val stack = StackNavigation<Child>()
    /**
     * Starts on the tariff offer screen; child configurations are parcelable so the stack can be
     * restored after recreation.
     */
    val childStack = childStack(
        source = stack,
        initialConfiguration = Child.TariffOffer,
        childFactory = ::createChild
    )

    // Switches the flow to the screen of the given type.
    fun navigateTo(type: MnpChildType) {
        // Each branch pushes a new configuration rather than replacing the stack, so back returns
        // to the previous screen.
        when (type) {
            MnpChildType.TARIFF_OFFER -> n_2.c(stack, Child.TariffOffer)
            MnpChildType.DELIVERY -> n_2.c(stack, Child.Delivery)
            // Opened with no delivery info; only the OTP step passes a real value.
            MnpChildType.ORDER_CONTENT -> n_2.c(stack, Child.OrderContent(null))
        }
    }

    @Composable
    override fun renderContent(modifier: Modifier) {
        RootContent(component = this, modifier = modifier)
    }

    @Parcelize
    sealed class Child : Parcelable {
        object TariffOffer : Child()
        data class StartIdentification(val pricePlanId: String) : Child()
        data class Message(val messageScreen: MessageScreen) : Child()
        data class Otp(val portationData: PortationData) : Child()
        data class PhoneNumber(val portationData: PortationData) : Child()
        object Delivery : Child()
        data class EsimActivate(val esimData: EsimData) : Child()
        data class OrderContent(val deliveryInfo: DeliveryInfo?) : Child()
    }

    /**
     * Maps each configuration to its screen. The flow runs tariff offer, identification and
     * message, or phone number, OTP and order content; delivery leads to eSIM activation.
     */
    private fun createChild(child: Child, componentContext: ComponentContext): RenderableComponent =
        when (child) {
            Child.TariffOffer ->
                TariffOfferComponent(
                    componentContext = componentContext,
                    pricePlanFactory = pricePlanFactory,
                    onBack = { stack.pop() },
                    onSelect = { n_2.c(stack, Child.StartIdentification(pricePlanId = it)) }
                )
            is Child.EsimActivate ->
                CompleteActivateComponent(
                    componentContext = componentContext,
                    factory = activateFactory,
                    esimData = child.esimData,
                    onBack = { stack.pop() }
                )
            is Child.Delivery ->
                DeliveryComponent(
                    componentContext = componentContext,
                    deliveryFactory = deliveryFactory,
                    isStandalone = isStandalone,
                    onBack = { stack.pop() },
                    onComplete = { n_2.c(stack, Child.EsimActivate(it)) }
                )
            is Child.Message ->
                DefaultMessageComponent(
                    data = child.messageScreen,
                    componentContext = componentContext,
                    onNavigateBack = { stack.pop() }
                )
            is Child.OrderContent ->
                DefaultOrderContentComponent(
                    componentContext = componentContext,
                    deliveryInfo = child.deliveryInfo,
                    orderNewNumber = { n_2.c(stack, Child.TariffOffer) },
                    portNumber = { n_2.c(stack, Child.PhoneNumber(PortationData())) },
                    onBack = { stack.pop() }
                )
            is Child.Otp ->
                OtpComponent(
                    componentContext = componentContext,
                    portationData = child.portationData,
                    onBack = { stack.pop() },
                    onNavigateOrder = { n_2.c(stack, Child.OrderContent(it)) }
                )
            is Child.PhoneNumber ->
                PhoneNumberComponent(
                    componentContext = componentContext,
                    portationData = child.portationData,
                    onBack = { stack.pop() },
                    onNext = { n_2.c(stack, Child.Otp(it)) }
                )
            is Child.StartIdentification ->
                identificationScreenProvider.getElement(
                    componentContext = componentContext,
                    factory = identificationComponentFactory,
                    pricePlanId = child.pricePlanId,
                    needBack = isStandalone,
                    onBack = { stack.pop() },
                    onMessage = { n_2.c(stack, Child.Message(it)) }
                )
        }
}
