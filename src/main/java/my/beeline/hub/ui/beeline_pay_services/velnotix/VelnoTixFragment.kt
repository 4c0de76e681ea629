/*
 * Renders RegistrationScreen with Compose inside AppTheme as this fragment's view, giving the
 * screen a reference to the fragment itself.
 */
package my.beeline.hub.ui.beeline_pay_services.velnotix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.createComposeView
import theme.AppTheme

class VelnoTixFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            AppTheme {
                RegistrationScreen(this@VelnoTixFragment)
            }
        }
    }
}
