/*
 * Wraps a QuickActionsContract as a plain function, so a quick button type can be passed straight
 * to onButtonClick.
 */
package app.ui.handlers

import app.feature.transport.QuickActionsContract

class FavoriteClickReference(private val receiver: QuickActionsContract) : (QuickActionsContract.QuickButtonType) -> Unit {
    override fun invoke(p1: QuickActionsContract.QuickButtonType) {
        receiver.onButtonClick(p1)
    }

}
