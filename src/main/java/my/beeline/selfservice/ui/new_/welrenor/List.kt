package my.beeline.selfservice.ui.new_.welrenor

/**
 * A list item's click: hands the item's text to the selection callback and gives back what the
 * callback returns.
 */
fun onItemSelected(text: String, onSelected: (String) -> Any?): Any? = onSelected(text)
