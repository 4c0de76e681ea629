/*
 * onItemClick receives the Card of a row tapped in ManageCardsAdapter.
 */
package my.beeline.hub.ui.oldsettings.managecards

interface ManageCardsCallback {
    fun onItemClick(any: Any)
    fun onDeleteItemClick(any: Any)
}
