/*
 * Runs the root navigation flow as a Decompose component whose child stack holds Config values,
 * each turned into a RenderableComponent by createChild through factories on ServiceDependencies.
 * Every child gets callbacks that report where to go next. The component answers in one of two
 * ways: it swaps its own child (language chooser, PIN check, forced update, back to splash), or it
 * pushes or resets screens on the outer Router. The incoming Destination picks both the first
 * config and the link handed to the splash. The PIN child also reports events that start and stop
 * performance traces.
 */
package my.beeline.hub.feature.root.impl

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import my.beeline.hub.performance.shared.PerformanceService
import kotlinx.parcelize.Parcelize
import mobileid.login.LoginFeature
import my.beeline.hub.decompose.component.RenderableComponent
import my.beeline.hub.ui.main.ShowcaseScreenFactory
import navigation4.Router
import app.productdetails.DetailsArgs
import my.beeline.hub.feature.root.api.RootComponent
import app.di45.ServiceDependencies
import my.beeline.hub.ui.main.MainScreenFactory
import my.beeline.hub.trace.AuthorizedLaunchToPinTrace
import my.beeline.hub.trace.PinSuccessToMainTrace
import navigation.destinations.PinEvent
import navigation2.LinkTarget
import navigation2.NavigationAction

class DefaultRootComponent(
    contextHolder: ComponentContext,
    private val dependencies: ServiceDependencies,
    val screenTracer: PerformanceService,
    val navigator: Router,
    private val deeplink: RootComponent.Destination,
) : RootComponent, ComponentContext by contextHolder {

    /**
     * Every transition below uses replaceAll, so the stack always holds exactly one config and
     * there is no back step inside this component.
     */
    private val stack = StackNavigation<Config>()

    /**
     * Starts on Splash, or on the PIN check when the root is opened to check the PIN (the session
     * expired); with no serializer the stack is not saved across recreation.
     */
    val childStack: Value<ChildStack<Config, RenderableComponent>> = childStack(
        source = stack,
        serializer = null,
        initialConfiguration = if (deeplink == RootComponent.Destination.CheckPin) Config.CheckPin else Config.Splash,
        childFactory = ::createChild,
    )

    @Composable
    override fun Render(modifier: Modifier) {
        RootContentKt.RootContent(this, modifier, currentComposer, 0)
    }

    /**
     * Called by childStack for each newly active config, with that child's own context; the
     * returned component lives as long as its config stays on the stack.
     */
    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): RenderableComponent {
        return when (config) {
            // The splash receives the entry link converted to a LinkTarget, e.g.
            // Destination.External(url) becomes LinkTarget.ExternalLink(url) and Internal maps the
            // same way to InternalLink.
            Config.Splash -> dependencies.serviceRepository.create(
                componentContext,
                when (deeplink) {
                    is RootComponent.Destination.External -> LinkTarget.ExternalLink(deeplink.url)
                    is RootComponent.Destination.Internal -> LinkTarget.InternalLink(deeplink.url)
                    // CheckPin carries no link, so the splash gets no target.
                    RootComponent.Destination.CheckPin -> LinkTarget.NoLink
                    RootComponent.Destination.None -> LinkTarget.NoLink
                },
            ) {
                // Splash outcomes split two ways: language, PIN and update swap this component's
                // own child, while login, onboarding, showcase and explicit screen lists are
                // pushed on the outer Router; onboarding and showcase push the same
                // ShowcaseScreenFactory.
                when (it) {
                    NavigationAction.NavigateToLanguageChooser -> stack.replaceAll(Config.LanguageChooser)
                    NavigationAction.NavigateToLogin -> navigator.push(LoginFeature())
                    NavigationAction.NavigateToOnboarding -> navigator.push(ShowcaseScreenFactory())
                    NavigationAction.NavigateToShowcase -> navigator.push(ShowcaseScreenFactory())
                    NavigationAction.NavigateToPin -> stack.replaceAll(Config.CheckPin)
                    is NavigationAction.NavigateToScreens -> navigator.push(*it.screens.toTypedArray())
                    is NavigationAction.NavigateToUpdate -> stack.replaceAll(Config.ForceUpdate(it.detailsUrl))
                }
            }
            // After a language is chosen the stack goes back to Splash, which is created afresh
            // and decides the next step again.
            Config.LanguageChooser -> dependencies.preferences.createState(
                componentContext,
                { stack.replaceAll(Config.Splash) }
            )
            // The output is cast to navigation.destinations.NavigationAction, so any other type
            // fails with ClassCastException; NavigateBack and NoAction change nothing.
            Config.CheckPin -> dependencies.analytics.createRootComponent(
                componentContext,
                { output: Any? ->
                    when (val action = output as navigation.destinations.NavigationAction) {
                        navigation.destinations.NavigationAction.MainScreen -> navigator.newRootScreen(MainScreenFactory(true))
                        is navigation.destinations.NavigationAction.Deeplink -> {
                            // A deeplink first makes a main screen built with false the new root,
                            // then pushes RootDeeplinkScreen on top; its null paymentFrom sends
                            // that screen to the plain RootActivity intent rather than the top-up
                            // path.
                            navigator.newRootScreen(MainScreenFactory(false))
                            navigator.push(RootDeeplinkScreen(action.url, null))
                        }
                        is navigation.destinations.NavigationAction.NavigateBack, is navigation.destinations.NavigationAction.NoAction -> Unit
                    }
                },
                { event: Any? ->
                    when (event) {
                        // Showing the PIN screen starts AuthorizedLaunchToPinTrace and a
                        // successful PIN stops PinSuccessToMainTrace; any other event throws
                        // NoWhenBranchMatchedException.
                        PinEvent.PinScreenShown.INSTANCE -> screenTracer.startTrace(AuthorizedLaunchToPinTrace)
                        PinEvent.PinSuccess.INSTANCE -> screenTracer.stopTrace(PinSuccessToMainTrace)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            )
            is Config.ForceUpdate -> dependencies.router.create(
                componentContext,
                DetailsArgs(
                    detailsUrl = config.detailsUrl,
                )
            )
        }
    }

    @Parcelize
    sealed class Config : Parcelable {
        data object Splash : Config()
        data object LanguageChooser : Config()
        data object CheckPin : Config()
        /**
         * detailsUrl comes from NavigateToUpdate and is passed unchanged into the DetailsArgs of
         * the forced-update child; it may be null.
         */
        data class ForceUpdate(val detailsUrl: String?) : Config()
    }
}
