/*
 * Acts as the Decompose root of the OTP flow. It holds a stack that starts at Config.Otp, and
 * child() turns each config into its Child. The Otp child wraps an OtpComponentImpl built from a
 * timer component, the view-model factory, the back lambda and a callback that pushes
 * Config.Final. The Final child comes from the injected factory, built with the child's own
 * context.
 */
package my.beeline.hub.ui.velviViaServices.categories.otp.routing

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import my.beeline.hub.ui.beeline_pay_services.categories.otp.finish.SimplyFinalOtpComponentFactory
import app.otp.OtpComponentImpl
import app.otp.OtpViewModel
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.DefaultTimerComponent

class DefaultSimplyOTPRootComponent internal constructor(
    private val componentContext: ComponentContext,
    private val dependencies: SimplyFinalOtpComponentFactory,
    private val timerFactory: () -> OtpViewModel,
    private val routerDependencies: () -> Any?,
) : SimplyOTPRootComponent, ComponentContext by componentContext {

    /**
     * Public, so code holding this component can also push or pop configs.
     */
    val navigation = StackNavigation<SimplyOTPRootComponent.Config>()

    /**
     * With a null serializer the stack is not saved, so a recreated component starts again at Otp.
     */
    override val childStack: Value<ChildStack<SimplyOTPRootComponent.Config, SimplyOTPRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = null,
            initialConfiguration = SimplyOTPRootComponent.Config.Otp,
            childFactory = ::child,
        )

    private fun child(
        config: SimplyOTPRootComponent.Config,
        componentContext: ComponentContext
    ): SimplyOTPRootComponent.Child =
        when (config) {
            is SimplyOTPRootComponent.Config.Final -> SimplyOTPRootComponent.Child.FinalChild(
                component = dependencies.create(componentContext)
            )
            is SimplyOTPRootComponent.Config.Otp -> SimplyOTPRootComponent.Child.OtpChild(
                component = OtpComponentImpl(
                    // The timer lives in a child context of this root component, not of the OTP child
                    DefaultTimerComponent(childContext(key = "DefaultTimerComponent")),
                    componentContext,
                    timerFactory,
                    routerDependencies,
                    // Confirming the code pushes Final.
                    { navigation.push(SimplyOTPRootComponent.Config.Final) },
                )
            )
        }
}
