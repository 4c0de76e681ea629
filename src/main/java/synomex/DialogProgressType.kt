/*
 * Chooses the order dialog's progress indicator; handleAction posts one per action.
 */
package synomex

enum class DialogProgressType {
    PROGRESS_BAR,
    TRAFFIC_TRANSFER
}
