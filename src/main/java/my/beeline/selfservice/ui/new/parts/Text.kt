/*
 * A ListItems node of Type.TEXT. textAlign and textFont style the string apart from the inherited
 * alignment, and its parameter order differs from Icon's, so named arguments are clearer.
 */
package my.beeline.selfservice.ui.new.parts

class Text(
    val text: String? = "",
    val textAlign: Align = Align.CENTER,
    val textFont: FontSize = FontSize.DEFAULT,
    alignment: Align = Align.CENTER,
    weight: Float = 0f,
    elementId: String,
    backgroundColor: ItemColor = ItemColor.NONE
) : ListItems(elementId, Type.TEXT, null, alignment, weight, backgroundColor)
