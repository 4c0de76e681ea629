/*
 * Renders one fixed, enabled top-up quick button with a remote icon and a click handler that does
 * nothing.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable

public object ActionBarContentBodyLambda {
  /**
   * Non-restartable, so this body re-runs only when its caller recomposes.
   */
  @NonRestartableComposable
  @Composable
  public operator fun invoke() {
    QuickButton(
                title = "Пополнить",
      imageUrl = "https://assets.example/binaries/content/gallery/icons/ecb/plus.png",
      enabled = true,
      onClick = {},
            )
  }
}
