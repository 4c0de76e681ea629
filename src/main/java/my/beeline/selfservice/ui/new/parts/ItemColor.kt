/*
 * Background colours for items. NONE is the default in every class here that takes one.
 */
package my.beeline.selfservice.ui.new.parts

enum class ItemColor {
    NONE,
    RED,
    GREEN,
    BLUE
}
