/*
 * Returns the first Predefined option whose URL matches exactly; any unmatched URL maps to Custom.
 */
@file:JvmName("EnvironmentKt")

package my.beeline.hub.environment.model

fun Environment.firstOptionByUrl(url: String): EnvironmentOption {
    return options
        .firstOrNull { option ->
            option is EnvironmentOption.Predefined && option.url == url
        }
        ?: EnvironmentOption.Custom
}
