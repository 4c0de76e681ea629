/*
 * A ListItems node of Type.ICON. It carries an image url, which may be null, and an imageAlign
 * that is separate from the item's alignment.
 */
package my.beeline.selfservice.ui.new.parts

class Icon(
    val url: String? = "",
    val imageAlign: Align = Align.CENTER,
    elementId: String,
    alignment: Align = Align.CENTER,
    weight: Float = 0f,
    backgroundColor: ItemColor = ItemColor.NONE
) : ListItems(elementId, Type.ICON, null, alignment, weight, backgroundColor)
