/*
 * Callback base with no-op defaults, so subclasses override only the events they need.
 */
package my.beeline.hub.game.ui.start

open class StartGameListener {

    open fun onStartClicked(attempts: Int) {
    }

    open fun onRulesClicked(attempts: Int) {
    }

    open fun onPrizesClicked(prizesTab: Int) {
    }
}
