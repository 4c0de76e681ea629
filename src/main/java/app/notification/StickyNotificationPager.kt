/*
 * Supplies page content for a Compose pager: for each page index it takes the matching sticky
 * notification, casts it to the model subtype and renders a card wired to the shared action
 * callback.
 */
package app.notification

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.colors.StickyNotification
import kotlinx.collections.immutable.ImmutableList

internal class StickyNotificationPager(
    private val items: ImmutableList<StickyNotification>,
    private val onAction: (String, String) -> Unit,
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(p: PagerScope, index: Int, composer: Composer, changed: Int) {
        // The index must lie within items, and an entry that is not a StickyNotificationModel
        // throws ClassCastException.
        val item = items[index] as StickyNotification.StickyNotificationModel
        StickyNotificationCard(
            onAction,
            item,
            f_2.g(f_2.e(Modifier, 1.0f), 110),
            composer,
            384,
        )
    }
}
