/*
 * Receives row taps and extra-button taps from ChangeAccountAdapter.
 */
package my.beeline.hub.ui.oldsettings.accountchange

interface ChangeAccountCallback {

    fun onAdditionalActionClick(any: Any)

    fun onItemClick(any: Any)
}
