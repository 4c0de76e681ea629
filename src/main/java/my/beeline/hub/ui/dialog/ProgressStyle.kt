/*
 * Two progress display styles; a when over it must cover both.
 */
package my.beeline.hub.ui.dialog

enum class ProgressStyle {
    PROGRESS_BAR,
    TRAFFIC_TRANSFER
}
