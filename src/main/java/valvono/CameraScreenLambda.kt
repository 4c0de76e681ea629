package valvono

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.Modifier
import localization.Translator
import androidx.compose.foundation.layout.fillMaxSize
import org.koin.android.ext.android.get

/**
 * Root content of the scan screen: an optional permission dialog and, while the camera is not
 * allowed, the no-camera screen.
 */
class CameraScreenLambda(private val fragment: BaseValvoNoFragment2) : @Composable () -> Unit {
  // A composable function type: Kotlin cannot call the Compose Dialog with an explicit composer
  // from a plain invoke(Composer, Int), so the body is composable (compiled as the same
  // Function2<Composer, Int, Unit> that ScanFragmentContent hands to rememberComposableLambda).
  @Composable
  override operator fun invoke() {
    // Reading the state here subscribes this content, so flipping it recomposes and shows or
    // hides the dialog.
    if (fragment.permissionDialogVisible.value) {
      // The dismiss lambda captures nothing, so it is created once and reused on every pass.
      val onDismiss = remember { {} }
      Dialog(onDismissRequest = onDismiss) {
        ComposableSingletons.placeholderLambda.invoke(currentComposer, 0)
      }
    }
    // Read on every pass, so granting permission removes this screen on the next composition.
    if (!fragment.cameraAllowed.value) {
      val modifier = Modifier.fillMaxSize(1.0f)
      val localizationManager = fragment.get<Translator>()
      // Rebuilt when the fragment instance differs, so the lambda never calls back into a stale
      // fragment.
      val onBackClick = remember(fragment) {
        { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }
      }
      val onClick = remember(fragment) { { fragment.startCameraFlow() } }
      NoCameraScreen(
        onBackClick = onBackClick,
        onClick = onClick,
        localizationManager = localizationManager,
        modifier = modifier,
        composer = currentComposer,
        changed = 0xC00
      )
    }
  }
}
