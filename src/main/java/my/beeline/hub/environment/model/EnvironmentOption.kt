/*
 * An environment choice: either a named predefined URL, optionally the default, or the single
 * Custom entry.
 */
package my.beeline.hub.environment.model

sealed class EnvironmentOption(open val name: String) {

    data class Predefined(
        override val name: String,
        val url: String,
        val isDefault: Boolean = false,
    ) : EnvironmentOption(name)

    object Custom : EnvironmentOption("Custom")
}
