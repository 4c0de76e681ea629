/*
 * Holds a shared lazy-list item lambda that draws NotificationItemShimmer with
 * verticalPadding.value.
 */
package chat.notifications.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object NotificationItemLambda1 {
    val content: @Composable LazyItemScope.() -> Unit = {
        NotificationItemShimmer(Modifier, verticalPadding.value)
    }
}
