/*
 * Element kinds, kept separate from Type, which is the enum that ListItems stores.
 */
package my.beeline.selfservice.ui.new.parts

enum class ElementType {
    TITLE,
    TEXT,
    BUTTON,
    CELL_ITEM,
    ICON,
    INSTRUCTION
}
