package valvono

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import designsystem.buttons.InitiumIconButton

/** Actions slot of the no-camera top bar: the back icon button. */
class NoCameraTopBarLambda(private val onBackClick: () -> Unit) : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    // The back click passes straight to the icon button.
    InitiumIconButton(onClick = onBackClick, content = { ComposableSingletons.backIconLambda.invoke(currentComposer, 0) })
  }
}
