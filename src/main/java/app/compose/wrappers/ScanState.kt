/*
 * Models the scan screen's states: idle, scanning, a finished scan carrying its ProblemType, and
 * failure.
 */
package app.compose.wrappers

import syritro.ProblemType

internal sealed class ScanState {
    object Initial : ScanState()

    object Scanning : ScanState()

    data class Status(val status: ProblemType) : ScanState()

    object Failed : ScanState()
}
