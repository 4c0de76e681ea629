/*
 * Defines the result screen's one user action and its state: a drawable id plus button, title and
 * optional description texts.
 */
package torlanix.result

import androidx.annotation.DrawableRes

interface ResultContract {
  fun onReturnToMainClick()

  data class State(
    @DrawableRes
    val iconId: Int,
    val localization: Localization,
  ) {
    data class Localization(
      val buttonLabel: String,
      val title: String,
      val description: String?,
    )
  }
}
