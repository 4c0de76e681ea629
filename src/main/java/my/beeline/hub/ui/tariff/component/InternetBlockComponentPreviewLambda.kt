package my.beeline.hub.ui.tariff.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import my.beeline.hub.coredata.models.Bundles

/**
 * Shows InternetBlockComponent in its empty state, with a blank title.
 */
object InternetBlockComponentPreviewLambda {
    @Composable
    fun Content() {
        // Empty list and no-op callbacks; the remaining parameters keep their defaults
        InternetBlockComponent(
            title = "",
            bundles = emptyList<Bundles>().toMutableStateList(),
            {},
            {},
        )
    }
}
