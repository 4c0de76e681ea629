// Stand-in for the AppMetrica SDK's profile attributes (see ../AppMetrica.kt).
package io.appmetrica.analytics.profile

/**
 * Only the two custom kinds are here; AppMetrica's Attribute also has number, counter and
 * predefined ones.
 */
object Attribute {
    @JvmStatic
    fun customString(key: String) = StringAttribute(key)

    @JvmStatic
    fun customBoolean(key: String) = BooleanAttribute(key)
}

class StringAttribute internal constructor(private val key: String) {
    fun withValue(value: String) = UserProfileUpdate(key, value)
}

class BooleanAttribute internal constructor(private val key: String) {
    fun withValue(value: Boolean) = UserProfileUpdate(key, value)
}
