/*
 * Runs the number portability flow as a Decompose child stack whose screens move forward and back
 * through callbacks. createChild turns each Child configuration into a RenderableComponent and
 * gives it lambdas that push the next configuration or pop itself. The route therefore lives in
 * those lambdas: tariff offer, identification, then delivery or the order, then message and eSIM
 * activation. isStandalone picks the branches: when true, finished identification leads to
 * delivery and the phone number screen does its MNP check; when false, it goes straight to the
 * order, which is marked as eSIM. Render draws the current stack through RootContent.
 */
package my.beeline.hub.feature.mnp.root

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import my.beeline.hub.decompose.component.RenderableComponent
import deliveryaddress.DeliveryAddressContract
import esim.ESimComponentFactory
import identification.start.StartIdentificationComponent
import identification.ElementFactory
import kotlinx.parcelize.Parcelize
import app.feature.otp.OtpComponentImpl
import app.features.DeliveryMnpComponentImpl
import app.gartadex.OrderComponentImpl
import app.mnp.number.PhoneNumberComponentImpl
import mnp.identification.IdentificationComponentImpl
import mnp.message.MessageComponentImpl
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.entity.EsimData
import priceplan.PricePlanFactory

/**
 * ComponentContext is delegated, so the component itself is the context that childStack attaches
 * to, and its lifecycle governs the whole stack.
 */
internal class DefaultMNPComponent(
    componentContext: ComponentContext,
    internal val isStandalone: Boolean,
    internal val pricePlanFactory: PricePlanFactory,
    private val identificationComponentFactory: StartIdentificationComponent.ComponentFactory,
    internal val identificationScreenProvider: ElementFactory,
    internal val deliveryFactory: DeliveryAddressContract.DeliveryAddressComponentFactory,
    internal val activateFactory: ESimComponentFactory
) : MNPRootComponentFactory, ComponentContext by componentContext {

    /**
     * Every screen change in this class is a push or pop on this navigation object, and childStack
     * applies them in order.
     */
    val stack = StackNavigation<Child>()
    /**
     * Starts on the tariff offer screen; with no serializer the stack is not saved across
     * recreation.
     */
    val childStack = childStack(
        source = stack,
        serializer = null,
        initialConfiguration = Child.TariffOffer,
        childFactory = ::createChild
    )

    // Switches the flow to the screen of the given type.
    fun navigateTo(type: MnpChildType) {
        // Each type pushes a new configuration; ORDER_CONTENT pushes OrderContent(null), the order
        // screen without a delivery result.
        when (type) {
            MnpChildType.TARIFF_OFFER -> stack.push(Child.TariffOffer)
            MnpChildType.DELIVERY -> stack.push(Child.Delivery)
            MnpChildType.ORDER_CONTENT -> stack.push(Child.OrderContent(null))
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        RootContent(component = this, modifier = modifier)
    }

    @Parcelize
    sealed class Child : Parcelable {
        object TariffOffer : Child()
        /**
         * Holds only the plan id from the tariff step, an empty string when that step gave none.
         */
        data class StartIdentification(val pricePlanId: String) : Child()
        data class Message(val messageScreen: MessageScreen) : Child()
        data class Otp(val portationData: PortationData) : Child()
        data class PhoneNumber(val portationData: PortationData) : Child()
        object Delivery : Child()
        data class EsimActivate(val esimData: EsimData) : Child()
        /**
         * Null when the order is reached through navigateTo rather than from the delivery screen.
         */
        data class OrderContent(val deliveryInfo: DeliveryInfo?) : Child()
    }

    /**
     * Decompose calls this for each configuration that becomes a child and passes that child's own
     * ComponentContext, so each screen has its own lifecycle while sharing this stack.
     */
    private fun createChild(child: Child, componentContext: ComponentContext): RenderableComponent =
        when (child) {
            // The price-plan screen hands back the chosen plan as PortationData.
            Child.TariffOffer ->
                pricePlanFactory.create(componentContext) {
                    // The callback value must be a PortationData or the cast throws
                    // ClassCastException; a null priceplanId becomes an empty string, so
                    // StartIdentification never gets null.
                    stack.push(Child.StartIdentification(pricePlanId = (it as PortationData).priceplanId.orEmpty()))
                }
            is Child.EsimActivate ->
                activateFactory.createComponent(componentContext, { stack.push(Child.Message(it)) }, child.esimData)
            is Child.Delivery ->
                DeliveryMnpComponentImpl(
                    componentContext,
                    { stack.push(Child.OrderContent(it as DeliveryInfo)) },
                    OnBackReferenceD { stack.pop() },
                    deliveryFactory
                )
            is Child.Message ->
                MessageComponentImpl(
                    componentContext = componentContext,
                    messageScreen = child.messageScreen,
                    // The certificate's eSIM data goes on to its activation.
                    onDataReady = { stack.push(Child.EsimActivate(it as EsimData)) }
                )
            // The flow reaches the order without delivery (not standalone) only for an eSIM.
            is Child.OrderContent ->
                OrderComponentImpl(
                    componentContext = componentContext,
                    deliveryInfo = child.deliveryInfo,
                    onMessageScreen = { stack.push(Child.Message(it)) },
                    onBackClick = { stack.pop() },
                    isEsim = !isStandalone
                )
            is Child.Otp ->
                OtpComponentImpl(
                    componentContext = componentContext,
                    portationData = child.portationData,
                    onBack = { stack.pop() },
                    onNavigateOrder = { stack.push(Child.OrderContent(it)) }
                )
            is Child.PhoneNumber ->
                PhoneNumberComponentImpl(
                    componentContext = componentContext,
                    portationData = child.portationData,
                    onBackPressed = { stack.pop() },
                    onNextPressed = { stack.push(Child.Otp(it)) },
                    isNeedMnpCheck = isStandalone
                )
            is Child.StartIdentification ->
                IdentificationComponentImpl(
                    componentContext,
                    identificationComponentFactory,
                    identificationScreenProvider,
                    child.pricePlanId,
                    isStandalone,
                    // A started process goes on to the delivery when standalone, else to the order.
                    onCompleted = { navigateTo(if (isStandalone) MnpChildType.DELIVERY else MnpChildType.ORDER_CONTENT) }
                )
        }
}
