/*
 * Hosts a Compose screen in a plain fragment: Koin injects both view models, the preferences and
 * the navigator, and onCreateView passes them with an action string taken from the arguments to
 * UserRegisterScreen inside AppTheme.
 */
package my.beeline.hub.identification.selfservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import extensions.composeView
import my.beeline.selfservice.ui.identification.IdentificationViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Navigator
import org.koin.android.ext.android.inject
import theme.AppTheme

class UserRegisterFragment : Fragment() {

    private val registerViewModel: UserRegisterViewModel by inject()
    private val identificationViewModel: IdentificationViewModel by inject()
    private val preferences: Preferences by inject()
    private val navigator: Navigator by inject()

    /**
     * Read once, on first access; if there are no arguments or no "IDENTIFICATION_ACTION" key,
     * "IDENTIFICATION_LS_ROUTER" is used. Arguments must be set before the view is created for a
     * passed value to take effect.
     */
    private val identificationAction by lazy {
        arguments?.getString("IDENTIFICATION_ACTION") ?: "IDENTIFICATION_LS_ROUTER"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            AppTheme {
                UserRegisterScreen(
                    registerViewModel,
                    identificationViewModel,
                    preferences,
                    navigator,
                    identificationAction
                )
            }
        }
    }
}
