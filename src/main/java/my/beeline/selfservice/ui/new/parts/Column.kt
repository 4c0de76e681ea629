/*
 * A ListItems node of Type.COLUMN that holds its child items in listItems and passes no title.
 */
package my.beeline.selfservice.ui.new.parts

class Column(
    val listItems:  List<ListItems>,
    alignment: Align = Align.CENTER,
    weight: Float = 0f,
    elementId: String = "",
    backgroundColor: ItemColor = ItemColor.NONE
) : ListItems(elementId, Type.COLUMN, null, alignment, weight, backgroundColor)
