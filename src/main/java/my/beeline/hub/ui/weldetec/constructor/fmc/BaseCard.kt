/*
 * Shared shape of cards: an id, selection flag, value and unit.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

abstract class BaseCard {

    abstract val id: Int
    abstract val selected: Boolean
    abstract val value: String
    abstract val unit: String

}
