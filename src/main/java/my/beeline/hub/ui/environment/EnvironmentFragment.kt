/*
 * Hosts the environment screen as Compose content inside a fragment. The view model comes from
 * Koin, scoped to this fragment. onCreateView returns a compose view that wraps the screen in the
 * app theme and passes in this fragment.
 */
package my.beeline.hub.ui.environment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnvironmentFragment : Fragment() {

    private val viewModel: EnvironmentViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return fragmentComposeView {
            InitiumTheme {
                EnvironmentScreen(viewModel, fragment = this@EnvironmentFragment)
            }
        }
    }
}
