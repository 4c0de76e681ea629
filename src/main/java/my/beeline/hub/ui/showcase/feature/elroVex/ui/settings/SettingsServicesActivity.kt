package my.beeline.hub.ui.showcase.feature.elroVex.ui.settings

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity2
import hub.HubViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.designsystem.theme.Theme

class SettingsServicesActivity : BaseActivity2() {

    /**
     * Resolved lazily, so the view models are first fetched during onCreate, once the activity
     * exists.
     */
    private val hubViewModel: HubViewModel by lazy { getViewModel<HubViewModel>() }
    private val settingsViewModel: SettingsServicesViewModel by lazy { getViewModel<SettingsServicesViewModel>() }

    /**
     * This callback is enabled from the start and never disabled. While registered, a back press
     * runs hideAlert instead of the default finish.
     */
    private val onBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            hubViewModel.hideAlert()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the activity as owner ties the callback to its lifecycle, so it is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackCallback)
        setContent {
            Theme {
                // The arguments are positional. Their order must match the SettingsServices
                // parameter list, because several share the same function types.
                SettingsServices(
                        settingsViewModel.showWarningAlert,
                        settingsViewModel.showErrorAlert,
                        settingsViewModel.showSimpleAlert,
                        hubViewModel.errorModel,
                        hubViewModel.showSimpleAlert,
                        settingsViewModel::onBackPress,
                        settingsViewModel::onCloseAlert,
                        settingsViewModel::favoritesListPayload,
                        { hubViewModel.alert = it },
                        hubViewModel::hideAlert,
                        settingsViewModel::onUpdateAction,
                        settingsViewModel::onSaveSettingsClick,
                        settingsViewModel::eventLogout,
                        settingsViewModel::logoutAction,
                        settingsViewModel::logoutReassignment,
                        settingsViewModel::logoutSuccess
                )
            }
        }
    }
}
