/*
 * Describes a button element with optional text, passing id, alignment, weight and background
 * colour to ListItems as type BUTTON.
 */
package my.beeline.selfservice.ui.new.parts

class Button(
    val text: String? = "",
    actionType: DynamicAction? = null,
    elementId: String,
    alignment: Align = Align.FILL,
    weight: Float = 0.0f,
    backgroundColor: ItemColor = ItemColor.NONE
) : ListItems(
    elementId = elementId,
    elementType = Type.BUTTON,
    alignment = alignment,
    weight = weight,
    backgroundColor = backgroundColor
)
