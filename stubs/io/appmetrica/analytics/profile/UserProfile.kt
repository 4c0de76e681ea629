// Stand-in for the AppMetrica SDK's user profile (see ../AppMetrica.kt): named attribute values.
package io.appmetrica.analytics.profile

class UserProfile private constructor(val attributes: Map<String, Any>) {

    class Builder internal constructor() {
        private val attributes = linkedMapOf<String, Any>()

        fun apply(update: UserProfileUpdate): Builder = apply { attributes[update.key] = update.value }

        fun build() = UserProfile(attributes.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class UserProfileUpdate internal constructor(val key: String, val value: Any)
