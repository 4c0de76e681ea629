/*
 * Builds the full-screen message shown when camera access is missing: an InitiumScaffold with a
 * top bar and NoCameraContentLambda as its body, and a background taken from LocalInitiumColors.
 * It follows the restart-group contract, skipping when its callbacks and translator are unchanged
 * and registering itself to be called again on recomposition.
 */
package valvono

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.LocalInitiumColors
import designsystem.scaffold.InitiumScaffold
import localization.Translator

fun NoCameraScreen(
  onBackClick: () -> Unit,
  onClick: () -> Unit,
  localizationManager: Translator,
  modifier: Modifier,
  composer: Composer,
  changed: Int
) {
  val restartComposer = composer.startRestartGroup(700512203)
  var dirty = if (changed and 6 == 0) {
    changed or (if (restartComposer.changedInstance(onBackClick)) 4 else 2)
  } else {
    changed
  }
  // Identity comparison sets 4, 32 or 256 for a changed onBackClick, onClick or translator, and 2,
  // 16 or 128 when unchanged; the translator is always compared, whatever the caller passed.
  dirty = (if (changed and 0x30 == 0) dirty or (if (restartComposer.changedInstance(onClick)) 32 else 16) else dirty) or
    (if (restartComposer.changedInstance(localizationManager)) 256 else 128)
  // 1170 is 2+16+128+1024. Bit 1024 is never set here, so skipping needs it in the incoming
  // changed value, as in the 0xC00 that CameraScreenLambda passes.
  if (dirty and 0x493 == 1170 && restartComposer.skipping) {
    restartComposer.skipToGroupEnd()
  } else {
    if (isTraceInProgress()) {
      traceEventStart(
        700512203,
        dirty,
        -1,
        "my.beeline.hub.identification.valvono.NoCameraScreen (BaseValvoNoFragment.kt:363)"
      )
    }
    restartComposer.startReplaceGroup(-570432651)
    if (isTraceInProgress()) {
      traceEventStart(
        -570432651,
        0,
        -1,
        "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)"
      )
    }
    val colors = restartComposer.consume(LocalInitiumColors)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
    restartComposer.endReplaceGroup()
    val background = colors.background
    val topBar = L0.e_2.c(-1855898330, restartComposer, NoCameraTopBar(localizationManager, onBackClick))
    val content = L0.e_2.c(1576232564, restartComposer, NoCameraContentLambda(localizationManager, onClick))
    InitiumScaffold(modifier, null, topBar, null, null, null, 0, background.primary, 0L, content, restartComposer, 390, 762)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
  // The restart passes changed with bit 1 set, so the 1170 test fails and the body runs again.
  restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
    NoCameraScreen(
      onBackClick = onBackClick,
      onClick = onClick,
      localizationManager = localizationManager,
      modifier = modifier,
      composer = nextComposer,
      changed = changed or 1
    )
  }
}
