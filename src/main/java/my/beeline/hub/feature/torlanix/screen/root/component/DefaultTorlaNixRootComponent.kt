/*
 * Builds the root of a three-step flow whose child stack starts at the Address screen and is not
 * saved across recreation, because it has no serializer. Children are created by RootChildFactory,
 * which receives this component together with the constructor's collaborators and flags, and it
 * returns each screen wrapped as a TorlaNixRootComponent.Output. The Config subclasses describe
 * the screens that can appear in the stack.
 */
package my.beeline.hub.feature.torlanix.screen.root.component

import accordion.ClickAction
import app.main.navigation.MainScreenProvider
import app.main.navigation.PermissionRequester
import app.screens3.ScreenNavigator
import android.os.Parcelable
import app.feature.tariff.RootChildFactory
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.parcelize.Parcelize
import localization.Translator
import navigation4.Router

class DefaultTorlaNixRootComponent(
    componentContext: DefaultComponentContext,
    localizationManager: Translator,
    torlaNixOrderExecutor: PermissionRequester,
    analyticsReporter: ScreenNavigator,
    isPhoneNumberEnabled: Boolean,
    isAccountFieldsPrefilled: Boolean,
    dashboardScreenProvider: MainScreenProvider,
    router: Router,
    dependencies: ClickAction,
) : ComponentContext by componentContext, TorlaNixRootComponent{

    /**
     * This class never calls navigation itself; it is internal, so stack changes can come from
     * other code in the module that holds this component.
     */
    internal val navigation = StackNavigation<Config>()
    /**
     * This property and childStack below expose the same stack object.
     */
    val stack = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = Config.Address,
        childFactory = RootChildFactory(
            dependencies,
            localizationManager,
            isPhoneNumberEnabled,
            analyticsReporter,
            this,
            isAccountFieldsPrefilled,
            torlaNixOrderExecutor,
            router,
            dashboardScreenProvider,
        )
    )

    override val childStack: Value<ChildStack<*, TorlaNixRootComponent.Output>>
        get() = stack

    // Screens of the flow: address entry, contact details, then the order result.
    sealed class Config : Parcelable {
        @Parcelize
        data object Address : Config()

        /**
         * Contact carries the four address parts as non-null strings, so a screen pushing it must
         * supply values even when some are empty.
         */
        @Parcelize
        data class Contact(
            val city: String,
            val street: String,
            val houseNumber: String,
            val apartment: String,
        ) : Config()

        @Parcelize
        data class Result(val isSuccessful: Boolean) : Config()
    }
}
