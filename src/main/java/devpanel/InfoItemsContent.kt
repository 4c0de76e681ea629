/*
 * Renders the build-info row of the panel's lazy list as a clickable item showing the SHA-256
 * signature text.
 */
package devpanel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import identification.start.DeferredAction
import ui.devpanel.DevPanelClickableItem
import ui.models.BuildUiInfo
import ui.platform.LocalFieldKey

internal class InfoItemsContent(val info: BuildUiInfo) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer?,
        `$changed`: Int
    ) {
        val fieldKey = LocalFieldKey.current
        // Keying on both field key and info keeps the same DeferredAction across recompositions
        // until either one changes.
        val action = remember(fieldKey, info) {
            DeferredAction(fieldKey, 2, info)
        }
        DevPanelClickableItem(info.sha256Signature, action, null, false)
    }
}
