/*
 * Empty action type; the usages fragment handles it by finishing its activity with RESULT_OK.
 */
package my.beeline.hub.ui.b2b.usages

class ActionOpenDetails
