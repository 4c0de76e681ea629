package ui.sheet

/**
 * Read-only view of a sheet's target and current positions among three states, plus progress.
 */
interface Sheet {
    val targetValue: SheetValue
    val currentValue: SheetValue
    val progress: Float

    enum class SheetValue {
        Hidden,
        Expanded,
        HalfExpanded,
    }
}
