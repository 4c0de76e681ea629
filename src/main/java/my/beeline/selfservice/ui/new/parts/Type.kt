/*
 * Item kinds stored in ListItems.elementType. Column, Icon and Text set COLUMN, ICON and TEXT.
 */
package my.beeline.selfservice.ui.new.parts

enum class Type {
    CELL_ITEM,
    TEXT,
    BUTTON,
    ICON,
    TITLE,
    IMAGE,
    COLUMN,
    ROW
}
