/*
 * Keeps one StackNavigation that every child's callbacks drive, and createChild builds each screen
 * from its config. The address typed on the first screen travels inside the Contact config, and
 * the contact step's outcome travels in the Result config. Configs are serializable, so the stack
 * can be saved and restored with the component context. The executor is looked up in Koin only
 * when the alternative button is pressed from a tariff.
 */
package my.beeline.hub.feature.torlanix.screen.root.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.feature.torlanix.api.TorlaNixOrderExecutor
import my.beeline.hub.feature.torlanix.screen.address.component.DefaultAddressComponent
import my.beeline.hub.feature.torlanix.screen.contact.component.DefaultContactComponent
import my.beeline.hub.feature.torlanix.screen.result.DefaultResultComponent
import my.beeline.hub.localization.LocalizationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The connectivity order flow: the address, then the contact details sent with it, then the
 * result. Leaving the flow, from the address screen or from the result, finishes it; from a tariff,
 * the address screen's second button orders the tariff anyway through the [TorlaNixOrderExecutor].
 */
class DefaultRootComponent(
    componentContext: ComponentContext,
    private val localizationManager: LocalizationManager,
    private val analyticsReporter: AnalyticsReporter,
    private val fromTariff: Boolean,
    private val onFinish: () -> Unit,
) : RootComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * The single navigator for this flow: the pushNew and pop calls in the children's callbacks
     * change the stack through it.
     */
    internal val navigation = StackNavigation<Config>()

    /**
     * Built once at construction, starting with only the address screen. The serializer lets the
     * stack be saved with the component's state, and restored children are recreated through
     * createChild.
     */
    override val childStack: Value<ChildStack<*, RootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Address,
        childFactory = ::createChild,
    )

    /**
     * Maps each config to its screen, and the lambdas capture navigation, so children change the
     * stack only through these callbacks. For example, Contact("City", "Street", "5", "12") builds
     * a contact screen with those four fields, and its onNext(true) pushes Result(true). pushNew
     * does nothing if an equal config is already on top, so a repeated tap that sends the same
     * config adds no second screen.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): RootComponent.Child =
        when (config) {
            is Config.Address -> RootComponent.Child.Address(
                DefaultAddressComponent(
                    componentContext = componentContext,
                    onNextClick = { city, street, house, apartment ->
                        navigation.pushNew(Config.Contact(city, street, house, apartment))
                    },
                    onAlternativeClick = {
                        if (fromTariff) get<TorlaNixOrderExecutor>().connect()
                        onFinish()
                    },
                    onFinish = onFinish,
                    localizationManager = localizationManager,
                    fromTariff = fromTariff,
                )
            )

            is Config.Contact -> RootComponent.Child.Contact(
                DefaultContactComponent(
                    componentContext = componentContext,
                    analyticsReporter = analyticsReporter,
                    localizationManager = localizationManager,
                    onNext = { isSuccessful -> navigation.pushNew(Config.Result(isSuccessful)) },
                    onBack = { navigation.pop() },
                    city = config.city,
                    street = config.street,
                    house = config.house,
                    appartment = config.apartment,
                )
            )

            is Config.Result -> RootComponent.Child.Result(
                DefaultResultComponent(
                    localizationManager = localizationManager,
                    analyticsReporter = analyticsReporter,
                    isSuccessfull = config.isSuccessful,
                    onReturnToMain = onFinish,
                )
            )
        }

    /**
     * The serializable stack entries: each holds all that its screen needs to be rebuilt after a
     * restore.
     */
    @Serializable
    internal sealed class Config {
        @Serializable
        data object Address : Config()

        /**
         * Carries the address strings so the contact screen can be recreated with them after the
         * stack is restored.
         */
        @Serializable
        data class Contact(val city: String, val street: String, val house: String, val apartment: String) : Config()

        /**
         * Holds the outcome reported by the contact step's onNext.
         */
        @Serializable
        data class Result(val isSuccessful: Boolean) : Config()
    }
}
