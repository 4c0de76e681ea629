/*
 * Defines what the attach-info sheet shows: a provider exposes one State with titles, a button
 * label, numbered info items and advantage strings held in immutable lists.
 */
package attachinfo

import kotlinx.collections.immutable.ImmutableList

internal interface AttachInfoStateProvider {
    val state: State

    data class AttachInfo(
        val number: Int,
        val title: String,
    )

    data class State(
        val title: String,
        val advantagesTitle: String,
        val buttonLabel: String,
        val infoItems: ImmutableList<AttachInfo>,
        val advantages: ImmutableList<String>,
    )
}
