/*
 * Shows the VelnoTix screen as a Compose view wrapped in the app theme, passing the fragment
 * itself to the content so it can reach fragment-scoped objects.
 */
package my.beeline.hub.ui.velviViaServices.velnotix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.createComposeView
import app.designsystem.theme.Theme

class VelnoTixFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment has no layout file, so the returned Compose view is its entire UI.
        return createComposeView {
            Theme {
                VelnoTixContent(this@VelnoTixFragment)
            }
        }
    }
}
