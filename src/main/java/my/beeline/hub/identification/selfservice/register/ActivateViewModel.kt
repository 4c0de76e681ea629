/*
 * Builds the user data register screen's Scaffold. Its top bar is composed from
 * AddAccountClickListener and its body from an ActionClickWrapper. Each call copies the fields
 * into locals and builds a new wrapper from them; onPrivacyClicked is passed in the wrapper's
 * onScreenTapped position.
 */
package my.beeline.hub.identification.selfservice.register

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import scaffold.ScaffoldKt

/**
 * Places the user data register content into a scaffold with a top bar.
 */
class ActivateViewModel(
    @JvmField val actions: UserRegisterComponent.State.Localization,
    @JvmField val onBackClicked: () -> Unit,
    @JvmField val viewModel: UserRegisterViewModel,
    @JvmField val onPrivacyClicked: () -> Unit,
    @JvmField val state: MutableState<UserRegisterComponent.State>,
    @JvmField val focusManager: FocusManager,
    @JvmField val onImeDone: () -> Unit,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val isSimplified: MutableState<Boolean>,
    @JvmField val inputValue: MutableState<String>,
    @JvmField val subtitle: MutableState<String>,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, composerInt: Int) {
        // The body is skipped and composer.F() is called only when the bits under mask 0x11 of
        // composerInt equal 0x10 and composer.k() returns true.
        if ((composerInt and 0x11) == 0x10 && composer.k()) {
            composer.F()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1739607283, composerInt, -1, "my.beeline.hub.identification.selfservice.register.UserDataRegisterScreen.<anonymous> (UserDataRegisterScreen.kt:177)")
            }
            val modifier = SizeKt.d(Modifier, 1.0f)
            val currentActions = actions
            val currentOnBack = onBackClicked
            val currentViewModel = viewModel
            val currentState = state
            val currentSubtitle = subtitle
            val currentInput = inputValue
            val currentOnPrivacy = onPrivacyClicked
            val currentFocus = focusManager
            val currentOnConfirm = onConfirm
            val currentOnImeDone = onImeDone
            val currentIsSimplified = isSimplified
            // The arguments must follow ActionClickWrapper's constructor order: onScreenTapped,
            // state, actions, focusManager, onImeDone, viewModel, onConfirm, isSimplified,
            // inputValue, subtitle.
            val content = ActionClickWrapper(currentOnPrivacy, currentState, currentActions, currentFocus, currentOnImeDone, currentViewModel, currentOnConfirm, currentIsSimplified, currentInput, currentSubtitle)
            // The wrapper is registered under key 608667178, the same number ActionClickWrapper
            // passes to traceEventStart. The top bar lambda captures actions, onBackClicked and
            // viewModel.
            ScaffoldKt.Scaffold(modifier, null, ComposableLambdaKt.c(-1621183688, composer, AddAccountClickListener(currentActions, currentOnBack, currentViewModel)), null, null, null, 1, 0L, 0L, ComposableLambdaKt.c(608667178, composer, content), composer, 12583302, 890)
            // Closes the trace section opened above, and only while tracing is still in progress.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
