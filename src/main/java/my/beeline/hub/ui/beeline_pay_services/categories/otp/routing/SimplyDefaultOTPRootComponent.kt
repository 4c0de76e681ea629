/*
 * Builds the two-step OTP flow on a Decompose child stack: it starts on the code-entry screen and
 * moves to the final screen once that screen reports success. The child function turns each config
 * into a Child and wires the code-entry component to the injected view-model provider, the outer
 * back callback and a push of the Final config.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.routing

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import my.beeline.hub.ui.beeline_pay_services.categories.otp.DefaultSimplyOtpComponent
import my.beeline.hub.ui.beeline_pay_services.categories.otp.SimplyOtpViewModel
import my.beeline.hub.ui.beeline_pay_services.categories.otp.finish.SimplyFinalOtpComponentFactory
import my.beeline.hub.ui.beeline_pay_services.categories.otp.routing.SimplyOTPRootComponent.Child
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.DefaultTimerComponent

internal class SimplyDefaultOTPRootComponent(
    componentContext: ComponentContext,
    private val finalOtpComponentFactory: SimplyFinalOtpComponentFactory,
    private val otpViewModelProvider: () -> SimplyOtpViewModel,
    private val onBackPressed: () -> Unit
) : SimplyOTPRootComponent, ComponentContext by componentContext {

    private val navigation = StackNavigation<SimplyOTPRootComponent.Config>()
    /**
     * With serializer null the stack is not saved for restoration. With handleBackButton set,
     * system back pops Final to return to Otp, while on Otp alone back is left to other handlers.
     */
    override val childStack: Value<ChildStack<*, Child>> = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = SimplyOTPRootComponent.Config.Otp,
        key = "DefaultChildStack",
        handleBackButton = true,
        childFactory = ::child
    )

    private fun child(config: SimplyOTPRootComponent.Config, componentContext: ComponentContext): Child {
        // Final is pushed on top of Otp, so the code-entry child stays in the stack beneath it;
        // the timer's context is taken from this root component rather than from the child's own
        // context.
        return when (config) {
            is SimplyOTPRootComponent.Config.Otp -> Child.OtpChild(
                DefaultSimplyOtpComponent(
                    timer = DefaultTimerComponent(childContext(key = "DefaultTimerComponent")),
                    componentContext = componentContext,
                    otoViewModelProvider = otpViewModelProvider,
                    onBackClicked = onBackPressed,
                    navigateToFinalScreen = { navigation.push(SimplyOTPRootComponent.Config.Final) }
                )
            )

            is SimplyOTPRootComponent.Config.Final -> Child.FinalChild(finalOtpComponentFactory.create(componentContext))
        }
    }
}
