/*
 * Answers serializer lookups from five tables keyed by class, all of them currently the same
 * AnalyticsParams object. Polymorphic serialization and deserialization each prefer a registered
 * entry, then fall back to a default provider called with the value or the serialized class name.
 * A missing entry, or one of the wrong kind for the safe cast, yields null rather than throwing.
 */
package app.serialization

import app.collections3.AnalyticsParams
import app.reflect.TypeMapping
import app.serializers.PolymorphicDeserializer
import app.serializers.SerializationStrategy
import androidx.datastore.core.Serializer
import app.util3.ButtonSettings

/**
 * Serializers module with nothing registered: every lookup finds no serializer.
 */
internal class PolymorphicSerializersModule : ButtonSettings(27) {
    private val contextualSerializers = AnalyticsParams

    private val polymorphicSerializers = AnalyticsParams

    private val defaultSerializerProviders = AnalyticsParams

    private val namedSerializers = AnalyticsParams

    private val defaultDeserializerProviders = AnalyticsParams

    override fun <T : Any> getContextual(
        kClass: TypeMapping<T>,
        typeArgumentsSerializers: List<Serializer<*>>,
    ): Serializer<T>? {
        // The type-argument serializers are ignored; only the class itself is the key.
        return contextualSerializers[kClass] as? Serializer<T>
    }

    override fun <T : Any> getPolymorphicSerializer(
        baseClass: TypeMapping<in T>,
        value: T,
    ): SerializationStrategy<T>? {
        // A value outside the base class returns null before any table is read.
        if (!baseClass.isInstance(value)) return null
        // registered serializers first, then the default provider
        val registered = polymorphicSerializers[baseClass] as? SerializationStrategy<T>
        if (registered != null) return registered

        val defaultProvider = defaultSerializerProviders[baseClass] as? (T) -> SerializationStrategy<T>?
        return defaultProvider?.invoke(value)
    }

    override fun <T : Any> getPolymorphicDeserializer(
        baseClass: TypeMapping<in T>,
        serializedClassName: String?,
    ): PolymorphicDeserializer<T>? {
        val registered = namedSerializers[baseClass] as? PolymorphicDeserializer<T>
        if (registered != null) return registered

        val defaultProvider = defaultDeserializerProviders[baseClass] as? (String?) -> PolymorphicDeserializer<T>?
        return defaultProvider?.invoke(serializedClassName)
    }
}
