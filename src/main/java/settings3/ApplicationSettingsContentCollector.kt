/*
 * When invoked, shows the localization's errorText in the bottom sheet slot, reading the settings
 * state at the moment of the call.
 */
package settings3

import androidx.compose.runtime.MutableState
import app.compose.lambdas.BottomSheetSlot
import feature.components.SettingsComponent2

internal class ApplicationSettingsContentCollector(
    private val mutator: BottomSheetSlot,
    private val state: MutableState<SettingsComponent2.State>,
) {

    suspend operator fun invoke() {
        val errorLabels = state.value.localization
        mutator.show(errorLabels.errorText)
    }
}
