/*
 * Contract for an invite-group sheet: it exposes the sheet's texts as state and handles two
 * clicks.
 */
package invite.group

import kotlinx.coroutines.flow.StateFlow

interface InviteGroupComponent {
    val state: StateFlow<State>

    /**
     * Holds only display strings, already resolved.
     */
    data class State(
        val title: String,
        val description: String,
        val primaryBtn: String,
        val secondaryBtn: String,
    )

    fun onInvite()

    fun onInfo()
}
