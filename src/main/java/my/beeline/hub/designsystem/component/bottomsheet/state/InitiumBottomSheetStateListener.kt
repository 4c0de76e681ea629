/*
 * Exposes a bottom sheet's progress and its current and target states, chosen from three values.
 */
package my.beeline.hub.designsystem.component.bottomsheet.state

interface InitiumBottomSheetStateListener {
    val progress: Float
    val targetValue: State
    val currentValue: State

    enum class State {
        Hidden,
        Expanded,
        HalfExpanded
    }
}
