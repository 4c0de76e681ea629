package valvono

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import localization.Translator
import androidx.compose.foundation.layout.fillMaxSize
import org.koin.android.ext.android.get

/**
 * Root content of the scan screen: an optional permission dialog and, while the camera is not
 * allowed, the no-camera screen.
 */
class CameraScreenLambda(private val fragment: BaseValvoNoFragment2) : (Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(composer: Composer, changed: Int) {
    // Bit pattern 2 in the low two bits means nothing changed, so a skippable pass leaves the
    // group as it was.
    if (changed and 3 == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          1452268035,
          changed,
          -1,
          "my.beeline.hub.identification.valvono.BaseValvoNoFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (BaseValvoNoFragment.kt:102)"
        )
      }
      composer.startReplaceGroup(-234788829)
      // Reading the state here subscribes this content, so flipping it recomposes and shows or
      // hides the dialog.
      if (fragment.permissionDialogVisible.value) {
        composer.startReplaceGroup(1849434622)
        // The dismiss lambda captures nothing, so it is created once and reused on every pass.
        var onDismiss = composer.rememberedValue()
        if (onDismiss == Composer.Empty) {
          onDismiss = {}
          composer.updateRememberedValue(onDismiss)
        }
        composer.endReplaceGroup()
        U1.b_2.a(onDismiss as () -> Unit, null, ComposableSingletons.placeholderLambda, composer, 390, 0x2)
      }
      composer.endReplaceGroup()
      // Read on every pass, so granting permission removes this screen on the next composition.
      if (!fragment.cameraAllowed.value) {
        val modifier = Modifier.fillMaxSize(1.0f)
        val localizationManager = fragment.get<Translator>()
        composer.startReplaceGroup(5004770)
        val backClickChanged = composer.changedInstance(fragment)
        var onBackClick = composer.rememberedValue()
        // Rebuilt when the fragment instance differs, so the lambda never calls back into a stale
        // fragment.
        if (backClickChanged || onBackClick == Composer.Empty) {
          onBackClick = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }
          composer.updateRememberedValue(onBackClick)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val clickChanged = composer.changedInstance(fragment)
        var onClick = composer.rememberedValue()
        if (clickChanged || onClick == Composer.Empty) {
          onClick = { fragment.startCameraFlow() }
          composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        NoCameraScreen(
          onBackClick = onBackClick as () -> Unit,
          onClick = onClick as () -> Unit,
          localizationManager = localizationManager,
          modifier = modifier,
          composer = composer,
          changed = 0xC00
        )
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
