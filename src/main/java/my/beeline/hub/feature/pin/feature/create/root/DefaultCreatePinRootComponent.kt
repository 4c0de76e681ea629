/*
 * Runs the PIN-creation flow as a two-screen Decompose stack, Create then Confirm(pin), and ends
 * it through a CreatePinRootViewModel kept in the instance keeper. The create screen's Confirm
 * output pushes the confirm screen with the chosen PIN. A successful confirmation either completes
 * the flow at once or, when biometrics are available, asks the view model to show a
 * biometry-access dialog. The dialog's grant and deny callbacks both end in completePinAuth, and
 * grant first sets the fingerprint preference. The view model's state is exposed as formState, and
 * the caller's result callback is reached through the view model's onResult.
 */
package my.beeline.hub.feature.pin.feature.create.root

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize
import my.beeline.hub.R
import my.beeline.hub.decompose.component.RenderableComponent
import pin2.PinArgs
import pinconfirm.PinResultArgs
import pin2.StateReducer
import pin3.PinCreateViewModelFactory
import pin3.PinConfirmation
import pin.BiometryAccessDialogState
import my.beeline.hub.core.common.UiText

class DefaultCreatePinRootComponent(
    componentContext: ComponentContext,
    dependencies: CreatePinRootViewModel.Dependencies,
    private val pinCreateFactory: PinCreateViewModelFactory,
    internal val pinValidator: StateReducer,
    result: (app.pin.create.CreatePinRoot.Destination) -> Unit,
) : CreatePinRoot, ComponentContext by componentContext {

    val navigation = StackNavigation<Config>()
    /**
     * childStack builds the Create screen during construction, before rootStore below is assigned,
     * so creating the initial child must not read rootStore; only onConfirmResult does, and it
     * runs after a confirm screen reports.
     */
    val stack: Value<ChildStack<*, RenderableComponent>> = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = Config.Create,
        childFactory = ::createChild,
    )

    private fun createChild(config: Config, componentContext: ComponentContext): RenderableComponent {
        return when (config) {
            // The when is exhaustive over PinConfirmation, so each Confirm output pushes a Confirm
            // config that carries the entered PIN.
            Config.Create -> pinCreateFactory.create(
                componentContext,
                { output: PinConfirmation -> when (output) { is PinConfirmation.Confirm -> navigation.push(Config.Confirm(output.pin)) } },
            )

            is Config.Confirm -> pinValidator.reduce(
                componentContext,
                PinArgs(
                    pin = config.pin,
                ),
                ::onConfirmResult,
            )
        }
    }

    private fun onCreateResult(args: PinResultArgs) {
        if (args.success) {
            navigation.push(Config.Confirm(pin = args.data ?: ""))
        }
    }

    /**
     * A confirmed PIN offers biometric login where the device has it (face without fingerprint hardware);
     * otherwise the flow completes.
     */
    private fun onConfirmResult(args: PinResultArgs) {
        if (!args.success) return
        // Availability is taken from the view model's session dependencies each time a
        // confirmation succeeds.
        val availability = rootStore.dependencies.session.availability
        if (!availability.isBiometricAvailable()) return rootStore.completePinAuth()
        // With biometrics available and a fingerprint sensor present, face is false, so the
        // fingerprint title and prompt are used; the button labels always come from the platform's
        // ok and cancel strings.
        val face = !availability.hasFingerprintHardware()
        rootStore.showBiometryAccess(BiometryAccessDialogState(UiText.Res(if (face) R.string.face_unlock_title else R.string.fingerprint_title),
            UiText.Res(if (face) R.string.face_unlock_enable_prompt else R.string.fingerprint_enable_prompt), UiText.Res(android.R.string.ok), UiText.Res(android.R.string.cancel)))
    }

    /**
     * getOrCreate runs the lambda only when the keeper has no stored view model, so a retained
     * model keeps the dependencies and the onResult passed when it was first created.
     */
    val rootStore: CreatePinRootViewModel = instanceKeeper.getOrCreate {
        CreatePinRootViewModel(
            dependencies = dependencies.dependencies,
            onResult = result,
        )
    }

    /**
     * Points at the same StateFlow as the view model's state, so the UI and the view model always
     * see the same values.
     */
    val formState: StateFlow<CreatePinRoot.State> = rootStore.state

    /**
     * Declining biometry ends the whole flow through the view model's result rather than popping a screen.
     */
    override fun onBiometryAccessDenied() {
        rootStore.completePinAuth()
    }

    /**
     * Differs from onBiometryAccessDenied only by enabling fingerprint login before the result.
     */
    override fun onBiometryAccessGranted() {
        // enables fingerprint login before finishing the flow
        rootStore.dependencies.prefsHolder.preferences.isFingerprint = true
        rootStore.completePinAuth()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        renderContent(component = this@DefaultCreatePinRootComponent, modifier = modifier)
    }

    /**
     * Each config names one screen; Confirm holds the created PIN, which is passed to the
     * validator as PinArgs.
     */
    sealed class Config : Parcelable {

        @Parcelize
        data object Create : Config()

        @Parcelize
        data class Confirm(val pin: String) : Config()
    }
}
