/*
 * Draws a single icon button in the top bar from a shared icon, calling onBackClick when it is
 * tapped.
 */
package valvono

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import designsystem.buttons.InitiumIconButton

class NoCameraTopBarLambda(private val onBackClick: () -> Unit) : (RowScope, Composer, Int) -> Unit {
  override operator fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // Skips when bit 16 is set, bit 1 is clear and the composer allows skipping; rowScope is not
    // checked.
    if (changed and 0x11 == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          1632996024,
          changed,
          -1,
          "my.beeline.hub.identification.valvono.NoCameraScreen.<anonymous>.<anonymous> (BaseValvoNoFragment.kt:385)"
        )
      }
      val icon = ValvoNoComposableSingletons.backIcon
      InitiumIconButton(onBackClick, null, false, null, icon, composer, 24576, 14)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
