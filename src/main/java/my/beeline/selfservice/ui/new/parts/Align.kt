/*
 * Alignment choices. NONE is the ListItems default, while Column, Icon and Text default to CENTER.
 */
package my.beeline.selfservice.ui.new.parts

enum class Align {
    NONE,
    START,
    CENTER,
    END,
    FILL
}
