/*
 * Base list item: by default it counts as the same item as any instance of its own class.
 */
package app.display

abstract class DisplayItem {

    open fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {

        return javaClass.isInstance(next)
    }
}
