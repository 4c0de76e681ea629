/*
 * Collects the settings attached to network requests from process-wide defaults. The companion
 * object keeps each default in a private mutable field behind a get/set property. Callers assign
 * these, then call build, which copies the current values into a new immutable, serializable
 * instance with a session id. frontendVersion and serverURL must be set first, or checkNotNull
 * throws IllegalStateException.
 */
package kz.galritro.jalvirix.sdk.domain.config

import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Configuration for network requests.
 * Shared values are set through [NetworkConfig.Builder] before calling [NetworkConfig.Builder.build].
 */
@Serializable
data class NetworkConfig(
    val frontendVersion: String,
    val sessionId: String,
    val serverURL: String,
    val apiKey: String? = null,
    val processType: String? = null,
    val iin: String? = null,
    val phone: String? = null,
    val operationType: String? = null
) {
    /**
     * The defaults live in the companion, so every caller in the process shares them and they
     * persist across builds until reassigned. Setting a property to null clears that default, and
     * later changes do not alter instances already built.
     */
    companion object Builder {
        private var defaultFrontendVersion: String? = null
        private var defaultServerURL: String? = null
        private var defaultApiKey: String? = null
        private var defaultProcessType: String? = null
        private var defaultIin: String? = null
        private var defaultPhone: String? = null
        private var defaultOperationType: String? = null

        var frontendVersion: String?
            get() = defaultFrontendVersion
            set(value) { defaultFrontendVersion = value }

        var serverURL: String?
            get() = defaultServerURL
            set(value) { defaultServerURL = value }

        var apiKey: String?
            get() = defaultApiKey
            set(value) { defaultApiKey = value }

        var processType: String?
            get() = defaultProcessType
            set(value) { defaultProcessType = value }

        var iin: String?
            get() = defaultIin
            set(value) { defaultIin = value }

        var phone: String?
            get() = defaultPhone
            set(value) { defaultPhone = value }

        var operationType: String?
            get() = defaultOperationType
            set(value) { defaultOperationType = value }

        /**
         * Without an argument, each call gets a fresh random UUID string as sessionId, so two
         * builds from the same defaults differ only there. Pass uuid to keep an existing session
         * id.
         */
        fun build(uuid: String = UUID.randomUUID().toString()): NetworkConfig {
            return NetworkConfig(
                frontendVersion = checkNotNull(defaultFrontendVersion),
                sessionId = uuid,
                serverURL = checkNotNull(defaultServerURL),
                apiKey = defaultApiKey,
                processType = defaultProcessType,
                iin = defaultIin,
                phone = defaultPhone,
                operationType = defaultOperationType
            )
        }
    }
}
