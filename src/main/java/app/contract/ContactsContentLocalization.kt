/*
 * Holds the plain text labels for a contacts screen; only the title may be absent.
 */
package app.contract

import my.beeline.hub.core.common.UiText

data class ContactsContentLocalization(
    val appBarTitle: UiText.Plain,
    val title: UiText.Plain?,
    val searchLabel: UiText.Plain,
    val emptyPermissionTitle: UiText.Plain,
    val emptyPermissionButton: UiText.Plain,
)
