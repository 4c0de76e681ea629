/*
 * Mutable data class holding optional texts, an icon resource id, three optional ActionEnumText
 * slots and an integer dialog mode, with shorter constructors that reorder arguments.
 */
package my.beeline.hub.data.models.offers

import my.beeline.hub.data.models.custom.ActionEnumText

data class CounterOfferBody(var header: String?,
                            var iconResId: Int,
                            var title: String?,
                            var content: String?,
                            var actionMain: ActionEnumText?,
                            var actionSecondary: ActionEnumText?,
                            var actionFooter: ActionEnumText?,
                            var dialogMode: Int,
) {
    /**
     * Takes title before iconResId and leaves header and every action null.
     */
    constructor(title: String?, content: String?, iconResId: Int, dialogMode: Int) : this(null, iconResId, title, content, null, null, null, dialogMode)
    /**
     * Leaves header and actionSecondary null; actionFooter is non-null only in this signature.
     */
    constructor(title: String?, content: String?, iconResId: Int, actionMain: ActionEnumText?, actionFooter: ActionEnumText, dialogMode: Int) : this(null, iconResId, title, content, actionMain, null, actionFooter, dialogMode)
}
