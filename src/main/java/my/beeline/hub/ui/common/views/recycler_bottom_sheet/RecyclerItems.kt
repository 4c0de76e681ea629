/*
 * Wraps a list of Language values as one RecyclerItems case.
 */
package my.beeline.hub.ui.common.views.recycler_bottom_sheet

import my.beeline.hub.data.models.settings.Language

sealed class RecyclerItems {
    class LangList(val langList: List<Language>) : RecyclerItems()
}
