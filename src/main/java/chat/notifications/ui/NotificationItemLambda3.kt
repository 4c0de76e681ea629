package chat.notifications.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object NotificationItemLambda3 {
    /**
     * This lambda captures no state so it can be shared.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        NotificationLayoutShimmer()
    }
}
