/*
 * Hosts the login screen as a themed Compose view that LoginScreenContent draws from this
 * fragment. Its view model is built lazily from the injected factory with a component context
 * bound to the activity's back dispatcher. A back callback registered at attach makes the main
 * screen the new navigation root. Each resume finishes the activity once the user is authorized.
 */
package mobileid.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.designsystem.theme.Theme
import androidx.compose.runtime.currentComposer
import com.arkivanov.decompose.defaultComponentContext
import compose.createComposeView
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.MainScreen
import org.koin.android.ext.android.inject
import ui.base.ScreenFragment

class LoginFragment : ScreenFragment() {

    val factory: LoginView.ViewModelFactory by inject()
    private val preferences: Preferences by inject()
    /**
     * Lazy because requireActivity throws until the fragment is attached.
     */
    private val componentContext by lazy { defaultComponentContext(requireActivity().onBackPressedDispatcher) }

    // Made on first use from the injected factory; LoginScreenContent renders it.
    val component: Lazy<LoginView> = lazy { factory.create(componentContext) }

    // Leaving the login screen by back press opens the main screen
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            router.newRootChain(MainScreen())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as owner, the callback is active only while the fragment is started
        // and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView {
            Theme {
                LoginScreenContent(this@LoginFragment).invoke(currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (preferences.isAuth) {
            requireActivity().finish()
        }
    }
}
