/*
 * Hosts the self-service registration screen: the fragment builds a Compose view, wraps it in
 * InitiumTheme and hands itself to UserRegisterContent. Koin `inject` delegates resolve the view
 * model, localization manager, preferences and router lazily, on first access.
 */
package my.beeline.hub.core_identification.self_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import org.koin.android.ext.android.inject

class UserRegisterFragment : Fragment() {

    private val viewModel by inject<UserRegisterViewModel>()
    private val localizationManager by inject<LocalizationManager>()
    private val preferences by inject<Preferences>()
    private val router by inject<Router>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView {
        InitiumTheme {
            // The fragment itself is passed in as the host of the screen's content.
            UserRegisterContent(this@UserRegisterFragment)
        }
    }
}
