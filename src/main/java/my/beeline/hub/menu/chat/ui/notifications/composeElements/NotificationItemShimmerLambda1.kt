/*
 * Holds one shared composable lazy-list item lambda that renders NotificationItemShimmer with
 * ItemSpacing.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class NotificationItemShimmerLambda1 {
  companion object {
    /**
     * Created once with the companion object, so every caller reuses this instance; Modifier here
     * is Compose's empty modifier.
     */
    val instance: @Composable LazyItemScope.() -> Unit = {
      NotificationItemShimmer(Modifier, ItemSpacing)
    }
  }
}
