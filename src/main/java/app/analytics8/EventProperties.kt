package app.analytics8

/**
 * The payload of an [Event] with one property; a null value leaves the property out.
 */
fun propertiesOf(key: String, value: Any?): Map<String, Any> =
    if (value == null) emptyMap() else mapOf(key to value)
