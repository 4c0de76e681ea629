package app.valuepicker.ui

/**
 * The button row that closes a payment form's field list (its [text] is the form's button title).
 * While [block] is set the row shows progress instead of the text; [error] is shown under it until
 * the next edit clears it.
 */
class ActionItem(val text: String, val actionType: Int) {
    var block: Boolean = false
    var error: String? = null
}
