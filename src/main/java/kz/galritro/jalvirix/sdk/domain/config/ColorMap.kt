/*
 * Read-only map of color keys to Int colors, serialized with HexColorMapSerializer.
 */
package kz.galritro.jalvirix.sdk.domain.config

import kotlinx.serialization.Serializable
import kz.galritro.jalvirix.sdk.domain.config.serializer.HexColorMapSerializer

@Serializable(with = HexColorMapSerializer::class)
class ColorMap(map: Map<String, Int>) : Map<String, Int> by map {
    val default: Int
        get() {
            // Throws NullPointerException when the map has no "default" entry.
            return this["default"]!!
        }

    fun getOrDefault(key: String?): Int {
        // A null key and a missing key both fall back to default, so getOrDefault(null) returns
        // the "default" value.
        return key?.let { this[it] } ?: default
    }
}
