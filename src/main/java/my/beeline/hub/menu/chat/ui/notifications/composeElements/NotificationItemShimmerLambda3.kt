/*
 * Holds a second shared composable lazy-list item lambda that renders NotificationItemShimmer with
 * ItemSpacing.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class NotificationItemShimmerLambda3 {
  companion object {
    /**
     * Initialised once with the companion object, so each use gets the same lambda rather than a
     * new one.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
      NotificationItemShimmer(Modifier, ItemSpacing)
    }
  }
}
