/*
 * UI state for choosing an environment endpoint, with a custom URL and hint, an error flag and an
 * expanded flag.
 */
package ui.models

import app.endpoint.Endpoint
import app.endpoint.Environment2

data class EnvironmentUiModel(
    val value: Environment2,
    val selectedOption: Endpoint,
    val customUrl: String,
    val customUrlHint: String,
    val isError: Boolean,
    val isExpanded: Boolean
)
