/*
 * Supplies a Compose back-press hook and a two-button confirmation panel. BackHandler keeps one
 * OnBackPressedCallback across recompositions, copies its enabled flag after each composition, and
 * registers it with the ambient dispatcher for the current lifecycle owner, re-registering when
 * either changes. ConfirmExitScreen only lays out a title and two buttons and forwards clicks to
 * the caller's lambdas.
 */
package obtetec.screens

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import theme.AppTheme
import spacer.SpacerComponent

@Composable
public fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
// Safely update the current `onBack` lambda when a new one is provided
val currentOnBack by rememberUpdatedState(onBack)
// Remember in Composition a back callback that calls the `onBack` lambda
val backCallback = remember {
// The callback is built once with the initial enabled value, so later changes reach it only
// through the SideEffect below.
object : OnBackPressedCallback(enabled) {
override fun handleOnBackPressed() {
currentOnBack()
}
}
}
// On every successful composition, update the callback with the `enabled` value
SideEffect {
backCallback.isEnabled = enabled
}
// Throws IllegalStateException when composed with no dispatcher owner provided.
val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
"No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
}.onBackPressedDispatcher
val lifecycleOwner = LocalLifecycleOwner.current
// Register the callback for the current lifecycle owner and dispatcher
DisposableEffect(lifecycleOwner, backDispatcher) {
// Because a lifecycle owner is passed, the dispatcher honours the callback only while that owner
// is at least STARTED.
backDispatcher.addCallback(lifecycleOwner, backCallback)
onDispose {
backCallback.remove() // When disposed, remove the `backCallback` from the dispatcher
}
}
}
@Composable
public fun ConfirmExitScreen(title: String, confirmText: String, cancelText: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
// Clip comes before background so the fill keeps the rounded top corners, and padding comes after
// background so the inset is filled too.
Column(
modifier = Modifier.clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)).background(AppTheme.colors.background.defaultColor, RectangleShape).padding(16.dp).fillMaxWidth(1.0f),
horizontalAlignment = Alignment.CenterHorizontally,
) {
Text(
text = title,
style = AppTheme.typography.headline,
)
SpacerComponent(Modifier.size(32.dp))
InitiumStandardButton(
text = confirmText,
onClick = onConfirm,
modifier = Modifier.fillMaxWidth(1.0f),
)
SpacerComponent(Modifier.size(8.dp))
// Secondary colors set cancel apart from the default-styled confirm button.
InitiumStandardButton(
text = cancelText,
onClick = onCancel,
modifier = Modifier.fillMaxWidth(1.0f),
colors = InitiumButtonDefaults.Colors.secondary(),
)
}
}
