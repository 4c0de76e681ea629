/*
 * Holds one environment's row state: the chosen option, the custom URL text and hint, and an error
 * flag that is false by default.
 */
package my.beeline.hub.ui.environment

import my.beeline.hub.environment.model.Environment
import my.beeline.hub.environment.model.EnvironmentOption

data class EnvironmentUiModel(
    val environment: Environment,
    val selectedOption: EnvironmentOption,
    val customUrl: String,
    val customUrlHint: String,
    val isError: Boolean = false,
)
