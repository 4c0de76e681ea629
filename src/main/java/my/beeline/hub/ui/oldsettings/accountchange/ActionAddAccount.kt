/*
 * Marker type that puts an add-account button row into the list.
 */
package my.beeline.hub.ui.oldsettings.accountchange

class ActionAddAccount
