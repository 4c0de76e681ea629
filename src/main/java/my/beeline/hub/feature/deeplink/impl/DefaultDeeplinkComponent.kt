/*
 * Hosts a DeeplinkViewModel kept in the instance keeper, starts its handling once per retained
 * instance, and shows the logout alert as a child slot. An alert request goes from the view model
 * through the retained relay to onChildOutput, which activates a LogoutAlert config in the slot
 * navigation. The slot's child is simply that config. Rendering is delegated to DeeplinkContent.
 */
package my.beeline.hub.feature.deeplink.impl

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.decompose.component.RenderableComponent
import kotlinx.parcelize.Parcelize
import my.beeline.hub.core.common.UiText
import my.beeline.hub.feature.splash.impl.ContentOutputHandler
import deeplink.compose.DeeplinkContent

class DefaultDeeplinkComponent(
    componentContext: ComponentContext,
    dependencies: DeeplinkViewModel.Dependencies,
    val textProvider: DeeplinkConfig,
    deeplinkUrl: String,
    contentOutputHandler: ContentOutputHandler
) : RenderableComponent, ComponentContext by componentContext {

    val outputHolder = SlotNavigation<Config>()
    /**
     * With a null serializer the slot state is not saved. With handleBackButton false, a back
     * press does not dismiss the alert.
     */
    val childSlot: Value<ChildSlot<Config, Config>> = childSlot(
        source = outputHolder,
        serializer = null,
        key = "DefaultChildSlot",
        handleBackButton = false,
        childFactory = ::createChild,
    )
    /**
     * The view model survives configuration changes through the instance keeper, so its output
     * goes through a retained relay that always points at the current component.
     */
    private val outputRelay = instanceKeeper.getOrCreate(::OutputRelay).also { it.target = ::onChildOutput }

    /**
     * getOrCreate runs the lambda only the first time, so a recreated component reuses the view
     * model holding the first url and content handler.
     */
    val viewModel = instanceKeeper.getOrCreate {
        DeeplinkViewModel(
            useCases = dependencies.useCases,
            strings = dependencies.strings,
            deeplinkUrl = deeplinkUrl,
            output = { outputRelay.target?.invoke(it) },
            onNavigate = contentOutputHandler
        )
    }

    init {
        // The retained view model handles the deeplink only once.
        with(viewModel) {
            if (handlingStarted) return@with
            else handlingStarted = true
            handleDeeplink(deeplinkUrl)
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        DeeplinkContent(this, modifier)
    }

    /**
     * The slot only carries data, so each child is its own config.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): Config = config

    /**
     * The relay outlives components. Clearing target when the keeper is destroyed makes the view
     * model's output lambda drop events instead of reaching a discarded component.
     */
    private class OutputRelay : InstanceKeeper.Instance {
        var target: ((DeeplinkViewModel.Output) -> Unit)? = null

        override fun onDestroy() {
            target = null
        }
    }

    /**
     * Activating replaces any alert already in the slot with the new one.
     */
    private fun onChildOutput(output: DeeplinkViewModel.Output) = when (output) {
        is DeeplinkViewModel.Output.ShowLogoutAlert -> outputHolder.activate(
            Config.LogoutAlert(
                message = output.message,
                positiveButtonText = output.positiveButtonText,
                negativeButtonText = output.negativeButtonText
            )
        )
    }

    /**
     * Fields are typed as UiText even though the view model emits UiText.Plain.
     */
    sealed class Config : Parcelable {
        @Parcelize
        data class LogoutAlert(
            val message: UiText,
            val positiveButtonText: UiText,
            val negativeButtonText: UiText,
        ) : Config()
    }
}
