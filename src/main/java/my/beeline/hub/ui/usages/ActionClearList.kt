/*
 * Action without data, posted by refreshData before the list is rebuilt.
 */
package my.beeline.hub.ui.usages

class ActionClearList
