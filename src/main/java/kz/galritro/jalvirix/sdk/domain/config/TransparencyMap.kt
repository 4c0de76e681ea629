/*
 * Wraps a string-to-float map, delegating every Map read to it, and adds a required fallback value
 * stored under the key "default".
 */
package kz.galritro.jalvirix.sdk.domain.config

import kz.galritro.jalvirix.sdk.domain.config.serializer.TransparencyMapSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TransparencyMapSerializer::class)
internal class TransparencyMap(
    map: Map<String, Float>
) : Map<String, Float> by map {
    val default: Float
        get() = get("default")!!

    fun getOrDefault(key: String?): Float {
        return key?.let { get(it) } ?: default
    }
}
