/*
 * Marker type that puts an add-to-group button row into the list.
 */
package my.beeline.hub.ui.oldsettings.accountchange

class ActionAddAccountToGroup
