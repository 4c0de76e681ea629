/*
 * Turns a payload map into Attributes, one per entry; an empty map gives an empty list.
 */
package my.beeline.hub.analytics.beeline

import my.beeline.hub.analytics.beeline.models.Attributes

fun Map<String, Any?>.toAttributesList(): List<Attributes> {
    val returns: MutableList<Attributes> = mutableListOf()
    this.forEach { (k, v) -> returns.add(Attributes(k, v)) }
    return returns
}
