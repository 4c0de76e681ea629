// Stand-in for the AppMetrica SDK's activation config (see AppMetrica.kt): the key and the log switch.
package io.appmetrica.analytics

class AppMetricaConfig private constructor(val apiKey: String, val logs: Boolean) {

    class Builder internal constructor(private val apiKey: String) {
        private var logs = false

        fun withLogs(): Builder = apply { logs = true }

        fun build() = AppMetricaConfig(apiKey, logs)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
