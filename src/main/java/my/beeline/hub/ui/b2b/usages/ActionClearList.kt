/*
 * Declares an empty class that carries no data; only its type matters.
 */
package my.beeline.hub.ui.b2b.usages

class ActionClearList
