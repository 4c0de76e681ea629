/*
 * Wraps a String-to-Float map as a read-only Map serialized by FloatMapSerializer.
 */
package serialization2

import app.colors3.FloatMapSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FloatMapSerializer::class)
class ReadOnlyFloatMap(val map: Map<String, Float>): Map<String, Float> by map
