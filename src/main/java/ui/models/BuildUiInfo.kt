/*
 * Holds the build's SHA-256 signature as text for the UI.
 */
package ui.models

data class BuildUiInfo(
    val sha256Signature: String,
)
