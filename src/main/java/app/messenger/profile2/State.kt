/*
 * Immutable UI state for a contact profile: name, initials, phone, block and loading flags, and
 * texts for the block and unblock sheets. Every field has a default, so State() is an empty
 * starting value.
 */
package app.messenger.profile2

import my.beeline.hub.feature.messenger.domain.InitialsMaker

data class State(
    val fullName: String? = null,
    val initials: InitialsMaker? = null,
    val phone: String? = null,
    val isBlocked: Boolean = false,
    val isLoading: Boolean = false,
    val unblockSheetLocalization: UnblockSheetLocalization? = null,
    val blockSheetLocalization: BlockSheetLocalization? = null,

    ) {

    data class BlockSheetLocalization(
        val title : String,
        val description: String,
        val no : String,
        val yes : String,
    )

    /**
     * Unlike the block sheet, the unblock sheet carries no description text.
     */
    data class UnblockSheetLocalization(
        val title : String,
        val no : String,
        val yes : String,
    )
}
