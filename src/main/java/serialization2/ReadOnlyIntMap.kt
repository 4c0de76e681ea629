package serialization2

import app.colors3.ColorMapSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ColorMapSerializer::class)
class ReadOnlyIntMap(val map: Map<String, Int>): Map<String, Int> by map{

    // Falls back to the "default" entry when the name is null or not present.
    fun getIntOrDefault(name: String?): Int{
        // Throws NullPointerException when the fallback is needed and no "default" key exists.
        return name?.let {
        map[it]
        } ?: map["default"]!!
    }
}
