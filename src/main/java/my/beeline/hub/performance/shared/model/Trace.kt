/*
 * Trace identity, where the key matches calls and the description travels alongside it.
 */
package my.beeline.hub.performance.shared.model

open class Trace(val key: String, val description: String)
