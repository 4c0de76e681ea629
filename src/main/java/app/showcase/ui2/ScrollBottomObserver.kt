/*
 * Reports an analytics event when a list condition turns true. observe turns a value computed from
 * listState by ProfileDelegateLambda(2, listState) into a snapshot flow and drops repeats.
 * FilterCollector then passes only true values on to BottomScrollTracker, which reports the event.
 */
package app.showcase.ui2

import androidx.compose.runtime.snapshotFlow
import app.messenger.profile.ProfileDelegateLambda
import showcase.DefaultShowcaseComponent
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class ScrollBottomObserver(private val  listState: LazyListState, private val  component: DefaultShowcaseComponent) {
        // Tracks the event each time the observed list flag becomes true.
        suspend fun observe() {
                // Because of distinctUntilChanged, the event fires once for each change from false
                // to true, not on every snapshot. The value must be a Boolean, since
                // FilterCollector casts each item.
                snapshotFlow(ProfileDelegateLambda(2, listState))
                        .distinctUntilChanged().collect(FilterCollector<Any?>(BottomScrollTracker(component)))
        }

        class BottomScrollTracker(private val  component: DefaultShowcaseComponent) : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                        val screen = component.store.scope
                        val preferences = screen.preferences
                        // The sub-account is read when the event is emitted, so the event carries
                        // the current value.
                        screen.reportEvent("screen_vitrina_scrolledToBottom", mapOf(Pair("ctn", preferences.subAccount)))
                }
        }
}
