/*
 * Common data for a button list item: a label, a value handed to an optional click callback, and a
 * url.
 */
package my.beeline.hub.ui.common.buttons

import my.beeline.hub.ui.common.adapter.DisplayItem

open class BaseButtonModel(
    open val name: String,
    open val value: String,
    open val url: String,
) : DisplayItem() {

    var action: ((String) -> Unit)? = null
}
