/*
 * Hosts the splash screen as a child stack that opens on a progress indicator. StackOutputHandler
 * swaps that child for a deeplink or error child as the retained SplashViewModel reports states.
 * The view model launches its flow once and sends its own navigation straight to the root output
 * handler. Deeplink children report back through ContentOutputHandler.
 */
package my.beeline.hub.feature.splash.impl

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.core.common.UiText
import my.beeline.hub.decompose.component.RenderableComponent
import app.navigation2.DeeplinkComponentFactory
import my.beeline.hub.feature.error.api.ErrorComponent
import my.beeline.hub.feature.error.api.ErrorContentState
import my.beeline.hub.feature.root.impl.RootOutputHandler
import navigation2.LinkTarget

public class DefaultSplashComponent(
    internal val componentContext: ComponentContext,
    dependencies: SplashViewModel.DependenciesHolder,
    private val deeplinkFactory: DeeplinkComponentFactory,
    private val errorFactory: ErrorComponent.Factory,
    public val rootOutput: RootOutputHandler,
    deeplink: LinkTarget,
) : RenderableComponent, ComponentContext by componentContext {

    /**
     * StackOutputHandler writes to this and replaces the whole stack on each view model state.
     */
    internal val stack = StackNavigation<Config>()
    /**
     * serializer is null, so configurations are not saved for restoring, and handleBackButton is
     * false, so this stack leaves back presses alone. It is declared before the view model so the
     * stack exists when the flow first reports.
     */
    public val childStack: Value<ChildStack<Config, RenderableComponent>> =
        childStack(
            source = stack,
            serializer = null,
            initialConfiguration = Config.Loading,
            handleBackButton = false,
            childFactory = CreateChildReference(this),
        )

    /**
     * getOrCreate returns the view model already held by the instance keeper, so this lambda and
     * the listener it captures run only on first creation.
     */
    internal val viewModel: SplashViewModel =
        componentContext.instanceKeeper.getOrCreate {
            SplashViewModel(
                deps = dependencies.deps,
                stateListener = StackOutputHandler(this),
                onNavigate = rootOutput,
                deeplink = deeplink
            )
        }

    // The retained view model starts the splash flow only once.
    init {
        // The flag is set before launching, so a component built again while the flow runs does
        // not start a second one.
        if (!viewModel.started) {
            viewModel.started = true
            viewModel.scope.launch {
                viewModel.startSplashFlow()
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        SplashContentKt.SplashContent(this, modifier, currentComposer, 0)
    }

    private class CreateChildReference(
        private val receiver: DefaultSplashComponent
    ) : Function2<Config, ComponentContext, RenderableComponent> {
        override fun invoke(
            p1: Config,
            p2: ComponentContext
        ): RenderableComponent {
            // Error children restart the flow through StartupCallback, and deeplink children pass
            // their outputs to ContentOutputHandler.
            return when (p1) {
                is Config.Error -> receiver.errorFactory.create(
                    componentContext = p2,
                    initialState = ErrorContentState(
                        title = p1.title,
                        buttonText = p1.buttonText,
                        description = p1.description,
                        image = p1.image
                    ),
                    onButtonClick = StartupCallback(receiver.viewModel)

                )

                Config.Loading -> ProgressComponent()
                is Config.Deeplink -> receiver.deeplinkFactory.create(
                    p2,
                    p1.deeplink,
                    ContentOutputHandler(receiver),
                )
            }
        }
    }

    /**
     * Each configuration carries only what its child needs: the deeplink string, or the error
     * screen's texts and optional image.
     */
    @Parcelize
    public sealed class Config : Parcelable {
        public data object Loading : Config()

        public data class Deeplink(
            val deeplink: String,
        ) : Config()

        public data class Error(
            val title: UiText,
            val buttonText: UiText,
            val description: UiText?,
            val image: UiImage?,
        ) : Config()
    }
}
