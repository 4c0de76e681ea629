/*
 * Combines the screen contract with navigator, action and listener roles, and nests the panel
 * state of build info, themes and environments.
 */
package devpanel

import core.ScreenContract
import ui.models.BuildUiInfo
import ui.models.EnvironmentUiModel
import ui.models.ThemeUiModel

interface DevPanelScreenState :
    ScreenContract,
    DevPanelNavigator,
    DevPanelActions,
    DevPanelListener {
    data class State(
        val info: BuildUiInfo,
        val themes: List<ThemeUiModel>,
        val environments: List<EnvironmentUiModel>,
    )

    fun onSave()
    fun onClose()
}
