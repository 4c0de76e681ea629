/*
 * Wraps a click callback in a named function type that forwards each TopAction to it unchanged.
 */
package elroVex.ui.settings

import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction

class TopActionClickHandler(private val onClick: (TopAction) -> Unit) : (TopAction) -> Unit {

    override fun invoke(it: TopAction) {
        onClick(it)
    }
}
