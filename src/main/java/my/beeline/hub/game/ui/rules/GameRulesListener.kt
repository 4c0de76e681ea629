/*
 * Callback base whose onStartClicked does nothing unless a subclass overrides it.
 */
package my.beeline.hub.game.ui.rules

open class GameRulesListener {

    open fun onStartClicked(attempts: Int) {
    }
}
