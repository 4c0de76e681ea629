/*
 * Builds the UI component for each destination of the MNP flow, drawing shared factories, flags
 * and callbacks from the owning DefaultMNPComponent. The factory is itself a (Child,
 * ComponentContext) -> Any function, so it can be passed wherever such a function is expected.
 * Callers receive Any and must cast the result to the component type they need. Every branch wires
 * the child back to the parent through dispatchAction, and most also pass the parent's onBack.
 */
package my.beeline.hub.feature.mnp.root

import com.arkivanov.decompose.ComponentContext
import app.features.DeliveryMnpComponentImpl
import mnp.message.MessageComponentImpl
import mnp.identification.IdentificationComponentImpl
import my.beeline.hub.feature.mnp.root.DefaultMNPComponent.Child
import app.gartadex.OrderComponentImpl
import app.feature.otp.OtpComponentImpl
import app.mnp.number.PhoneNumberComponentImpl

/**
 * Keeps no state beyond the parent reference. Each call reads the parent's isStandalone flag and
 * factories at the moment the child is created.
 */
internal class ChildComponentFactory(
    private val component: DefaultMNPComponent,
) : (Child, ComponentContext) -> Any {
    /**
     * The when is an expression with no else branch, so it must cover every Child case. Adding a
     * new Child type stops compilation here until a matching branch is written.
     */
    override fun invoke(child: Child, componentContext: ComponentContext): Any =
        when (child) {
            // TariffOffer and Delivery are matched by equality rather than by is, so they carry no
            // data of their own. The tariff-offer component is obtained from the parent's
            // pricePlanFactory instead of a direct constructor, and it gets no back handler.
            Child.TariffOffer -> component.pricePlanFactory.create(
                componentContext = componentContext,
                callback = component::dispatchAction
            )
            is Child.PhoneNumber -> PhoneNumberComponentImpl(
                componentContext = componentContext,
                portationData = child.portationData,
                onBackClicked = component::onBack,
                callback = component::dispatchAction,
                isWithMnpBanner = component.isStandalone
            )
            is Child.Otp -> OtpComponentImpl(
                componentContext = componentContext,
                portationData = child.portationData,
                onBackClicked = component::onBack,
                callback = component::dispatchAction,
                isWithToolbar = component.isStandalone
            )
            is Child.StartIdentification ->
                IdentificationComponentImpl(
                    componentContext = componentContext,
                    factory = component.identificationFactory,
                    screenProvider = component.identificationScreenProvider,
                    pricePlanId = child.pricePlanId,
                    isWithToolbar = component.isStandalone,
                    callback = component::dispatchAction
                )
            // Delivery gets no isStandalone value, while the phone-number, OTP, identification and
            // order screens use it to toggle their toolbar or banner. Its callback parameter is
            // named caseDispatch, but it receives the same dispatchAction as every other branch.
            Child.Delivery -> DeliveryMnpComponentImpl(
                componentContext = componentContext,
                caseDispatch = component::dispatchAction,
                onBackClicked = component::onBack,
                factory = component.deliveryFactory
            )
            is Child.OrderContent -> OrderComponentImpl(
                componentContext = componentContext,
                deliveryInfo = child.deliveryInfo,
                actionCallback = component::dispatchAction,
                onBackClicked = component::onBack,
                isWithToolbar = component.isStandalone
            )
            is Child.Message -> MessageComponentImpl(
                componentContext = componentContext,
                messageScreen = child.messageScreen,
                resultHandler = component::dispatchAction
            )
            is Child.EsimActivate -> component.activateFactory.createComponent(
                componentContext = componentContext,
                callback = component::dispatchAction,
                esimData = child.esimData
            )
        }
}
