/*
 * Hosts the services screen as a Compose view. It reads the list of services from the fragment
 * arguments and hands it, together with a Koin-provided view model, to WeldeTecServicesScreen
 * inside the Beeline brand theme.
 */
package weldetec.services

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import ui.base.ScreenFragment
import weldetec.services.viewmodel.WeldeTecServicesViewModel
import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeldeTecServicesFragment : ScreenFragment(null) {

    private val viewModel: WeldeTecServicesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView(this) {
        // If the arguments are absent, the "ARGS_SERVICES" entry is missing, or it holds another
        // type, the result falls back to an empty list, so the screen always receives a list.
        val services = arguments?.let { arguments ->
            val args = if (Build.VERSION.SDK_INT >= 33) {
                // The typed getParcelable overload exists only from API 33.
                arguments.getParcelable("ARGS_SERVICES", WeldeTecServicesArgs::class.java)
            } else {
                // Older releases have only the untyped, deprecated call, so the result is
                // safe-cast and becomes null for any other Parcelable type.
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>("ARGS_SERVICES") as? WeldeTecServicesArgs
            }
            args?.services
        } ?: emptyList()

        Theme(brand = Brand.BEELINE) {
            WeldeTecServicesScreen(services = services, viewModel = viewModel)
        }
    }
}
