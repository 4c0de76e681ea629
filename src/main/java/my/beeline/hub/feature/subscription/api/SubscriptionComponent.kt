/*
 * Contract of the subscription screen: callers observe State through a StateFlow and report item
 * clicks through onItemClick.
 */
package my.beeline.hub.feature.subscription.api

import androidx.compose.runtime.Stable
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.StateFlow

interface SubscriptionComponent {
    val state: StateFlow<State>
    fun onItemClick()

    @Stable
    data class State(
        val pagesList: List<Page>,
        val isSheetLoading: Boolean = false,
        val availibleList: SnapshotStateList<SubscriptionItem>? = null,
        val connectedServices: SnapshotStateList<SubscriptionItem>? = null,
        val hasOnlyConnectedList: Boolean = false,
        val localization: Localization,
    ) {
        data class Localization(
            val title: String,
        )
    }

    @Stable
    data class Page(
        val name: String
    )
}
