/*
 * Sealed base of the layout items. Each subclass supplies an elementId and its Type, and Column,
 * Icon and Text all pass a null title.
 */
package my.beeline.selfservice.ui.new.parts

sealed class ListItems(
    val elementId: String,
    val elementType: Type? = null,
    val title: String? = null,
    val alignment: Align = Align.NONE,
    val weight: Float = 0f,
    val backgroundColor: ItemColor = ItemColor.NONE
)
