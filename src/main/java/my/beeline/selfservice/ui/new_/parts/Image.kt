/*
 * Describes an image element by URL with its own image alignment, typed IMAGE and centred by
 * default.
 */
package my.beeline.selfservice.ui.new.parts

class Image(
    val url: String = "",
    val imageAlign: Align = Align.CENTER,
    alignment: Align = Align.CENTER,
    weight: Float = 0.0f,
    elementId: String,
    backgroundColor: ItemColor = ItemColor.NONE
) : ListItems(elementId, Type.IMAGE, alignment = alignment, weight = weight, backgroundColor = backgroundColor)
