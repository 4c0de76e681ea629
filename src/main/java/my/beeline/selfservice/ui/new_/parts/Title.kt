/*
 * Describes a title element typed TITLE, centred by default, with an empty id unless one is given.
 */
package my.beeline.selfservice.ui.new.parts

class Title(
    val text: String? = "",
    elementId: String = "",
    alignment: Align = Align.CENTER,
    weight: Float = 0.0f,
    backgroundColor: ItemColor = ItemColor.NONE
) : ListItems(
    elementId = elementId,
    elementType = Type.TITLE,
    alignment = alignment,
    weight = weight,
    backgroundColor = backgroundColor
)
