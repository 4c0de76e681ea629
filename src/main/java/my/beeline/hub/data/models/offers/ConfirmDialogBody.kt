/*
 * Gathers the icon resource, texts, display mode and up to three actions that a confirmation
 * dialog shows. Every field is mutable, so callers can change a body after building it.
 */
package my.beeline.hub.data.models.offers

import my.beeline.hub.data.models.custom.ActionEnumText

data class ConfirmDialogBody(
    var iconResId: Int,
    var title: String?,
    var content: String?,
    var dialogMode: Int,
    var actionMain: ActionEnumText? = null,
    var actionSecondary: ActionEnumText? = null,
    var actionFooter: ActionEnumText? = null,
    var header: String? = null
) {
    /**
     * Shorthand for a dialog with one required main action; the secondary action, footer action
     * and header stay null.
     */
    constructor(
        title: String?, content: String?, iconResId: Int,
        actionMain: ActionEnumText,
        dialogMode: Int
    ) : this(iconResId, title, content, dialogMode, actionMain)

    /**
     * Takes title before iconResId, so the argument types tell this overload apart from the
     * previous one; the footer action and header stay null.
     */
    constructor(
        title: String?, iconResId: Int, content: String?,
        actionMain: ActionEnumText?, actionSecondary: ActionEnumText?,
        dialogMode: Int
    ) : this(iconResId, title, content, dialogMode, actionMain, actionSecondary)
}
