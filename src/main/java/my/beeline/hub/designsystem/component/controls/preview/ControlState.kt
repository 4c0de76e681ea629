package my.beeline.hub.designsystem.component.controls.preview

/**
 * UI state of a control.
 *
 * There are 4 possible states:
 *
 * - Checked + Enabled
 * - Not checked + Enabled
 * - Checked + Disabled
 * - Not checked + Disabled
 */
data class ControlState(
    val selected: Boolean,
    val enabled: Boolean
) {
    companion object {
        /**
         * Order is checked-enabled, unchecked-enabled, checked-disabled, unchecked-disabled;
         * previews iterating this list show variants in that sequence.
         */
        val all: List<ControlState> = listOf(
            ControlState(true, true),
            ControlState(false, true),
            ControlState(true, false),
            ControlState(false, false)
        )
    }
}
