/*
 * Holds one shared composable lazy-list item lambda that calls NotificationLayoutShimmer without
 * arguments.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class NotificationLayoutShimmerLambda2 {
  companion object {
    /**
     * Created once with the companion object, so every caller reuses this single instance.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
      NotificationLayoutShimmer()
    }
  }
}
