/*
 * Action class without data; instances differ only by type.
 */
package my.beeline.hub.ui.usages

class ActionOpenDetails
