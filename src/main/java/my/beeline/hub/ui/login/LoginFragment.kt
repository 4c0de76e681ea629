package my.beeline.hub.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.common.base2.AppFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : AppFragment() {

    private val viewModel: LoginViewModel by viewModel()

    /**
     * Compose content hosted in the fragment. The Koin viewModel is scoped to this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView { InitiumTheme { LoginComposable(viewModel) } }

    companion object {
        /**
         * The getter builds a new fragment on every access. Nothing is cached.
         */
        val newInstance: LoginFragment
            get() = LoginFragment()
    }
}
