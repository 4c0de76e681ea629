/*
 * Runs the PIN-change flow as a Decompose child stack of three screens: check the old PIN, enter a
 * new one, confirm it. createChild builds each screen from its injected factory and wires its
 * output to a push onto the shared StackNavigation, so control moves Old → New → Confirm(pin),
 * with the new PIN carried in the Confirm config. A successful confirmation pops back to the first
 * entry. Because serializer is null, the stack is not saved and restored with the component's
 * state.
 */
package my.beeline.hub.feature.pin.feature.change.root

import androidx.compose.runtime.currentComposer
import app.pin3.ChangePinRootContentKt
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.changepin.ChangePinComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.parcelize.Parcelize
import my.beeline.hub.decompose.component.RenderableComponent
import pin2.PinArgs
import pinconfirm.PinResultArgs
import pin2.StateReducer
import app.pin2.PinScreenFactory
import app.pin.ViewModelFactory
import app.pin2.PinResult
import app.pin.NewPinOutput

internal class DefaultChangePinRootComponent(
    componentContext: ComponentContext,
    private val oldConfigChild: PinScreenFactory,
    private val newConfigChild: ViewModelFactory,
    private val confirmConfigChild: StateReducer,
    private val analytics: (ChangePinComponent.ChangePinResult) -> Unit,
) : ChangePinComponent, ComponentContext by componentContext {

    val navigation = StackNavigation<Config>()
    /**
     * Created with only Old on the stack; createChild is called for each config as it is pushed.
     */
    val stack: Value<ChildStack<*, RenderableComponent>> = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = Config.Old,
        childFactory = ::createChild,
    )

    private fun createChild(config: Config, componentContext: ComponentContext): RenderableComponent {
        return when (config) {
            // Only PinResult.Success advances to New; any other output throws
            // NoWhenBranchMatchedException from the callback.
            Config.Old -> oldConfigChild.create(componentContext) { if (it is PinResult.Success) navigation.push(Config.New) else throw NoWhenBranchMatchedException() }
            // The PIN typed on this screen moves into Confirm, so the confirm screen receives it
            // through PinArgs; outputs other than NewPinOutput.Success throw.
            Config.New -> newConfigChild.create(componentContext) { if (it is NewPinOutput.Success) navigation.push(Config.Confirm(it.pin)) else throw NoWhenBranchMatchedException() }
            is Config.Confirm -> confirmConfigChild.reduce(
                componentContext,
                PinArgs(pin = config.pin),
                ::onConfirmResult,
            )
        }
    }

    private fun onOldResult(isSuccess: Boolean) {
        if (isSuccess) {
            navigation.push(Config.New)
        }
    }

    private fun onNewResult(pin: String?) {
        if (pin != null) {
            navigation.push(Config.Confirm(pin = pin))
        }
    }

    /**
     * popTo(0) keeps only the Old entry, dropping New and Confirm; for a stack Old, New, Confirm
     * this leaves Old showing. A failed confirmation leaves the stack as it is.
     */
    private fun onConfirmResult(args: PinResultArgs) {
        if (args.success) {
            navigation.popTo(0)
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        ChangePinRootContentKt.ChangePinRootContent(this@DefaultChangePinRootComponent, modifier, currentComposer, 0)
    }

    /**
     * Each config names one screen in the stack; Confirm holds the new PIN so that returning to
     * that entry rebuilds the screen with the same value.
     */
    sealed class Config : Parcelable {

        @Parcelize
        data object Old : Config()

        @Parcelize
        data object New : Config()

        @Parcelize
        data class Confirm(val pin: String) : Config()
    }
}
