/*
 * Base of every adapter row, with a default identity test by class.
 */
package my.beeline.hub.ui.common.adapter

abstract class DisplayItem {

    open fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
        return this::class.java.isInstance(next)
    }
}
