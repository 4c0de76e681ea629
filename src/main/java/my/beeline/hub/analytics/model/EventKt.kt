/*
 * Converts between Event payloads and Android Bundle: the Bundle-taking Event factory goes through
 * toMap, and toBundle converts back; JvmName lets Java call these as static EventKt methods.
 */
@file:JvmName("EventKt")

package my.beeline.hub.analytics.model

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Старая версия Event-a с Bundle, которая вообще не дожна быть на доменном уровне.
 */
@Deprecated(
    message = "Используйте класс Event с Map в качестве параметра. " +
            "Bundle не должен использоваться на доменном уровне.",
    replaceWith = ReplaceWith("Event(eventName, bundle.toMap())")
)
public fun Event(eventName: String, bundle: Bundle): Event = Event(eventName, bundle.toMap())

/**
 * Each entry becomes a key-value pair for bundleOf, which throws on values a Bundle cannot hold.
 */
public fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())

@Deprecated(
    """Используйте билдеры Map типа mapOf, emptyMap, mutableMapOf и т.д. в месте использования"""
)
public fun Bundle.toMap(): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for (key in keySet()) {
        map.put(key!!, get(key))
    }
    return map
}
