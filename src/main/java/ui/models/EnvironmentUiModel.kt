package ui.models

import app.endpoint.Endpoint
import my.beeline.hub.environment.model.Environment

/**
 * UI state for one environment row: chosen endpoint, custom URL and error/expanded flags.
 */
data class EnvironmentUiModel(
    val value: Environment,
    val selectedOption: Endpoint,
    val customUrl: String,
    val customUrlHint: String,
    val isError: Boolean,
    val isExpanded: Boolean
)
