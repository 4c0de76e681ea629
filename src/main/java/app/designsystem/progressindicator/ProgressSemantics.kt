/*
 * Semantics block that exposes value as progress-bar range info over 0 to 1 for accessibility
 * services; value is passed on without clamping.
 */
package app.designsystem.progressindicator

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

class ProgressSemantics(
    val value: Float
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver[SemanticsProperties.ProgressBarRangeInfo] = ProgressBarRangeInfo(
      current = value,
      range = 0f..1f
    )
  }
}
