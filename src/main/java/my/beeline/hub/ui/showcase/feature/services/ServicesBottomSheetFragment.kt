/*
 * Shows the full services list in a bottom sheet dialog, with the content drawn by
 * ServicesComposeScreen. The Koin module is loaded in onAttach so that the ServicesViewModel
 * lookups made later can resolve. onCreateView inflates the binding and puts the Compose screen in
 * ALL_SERVICES mode, taking the view model from the fragment's Koin scope. onViewCreated then asks
 * that scope's view model to load the ALL_SERVICES data, and the screen redraws from the state it
 * publishes.
 */
package my.beeline.hub.ui.showcase.feature.services

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import my.beeline.hub.R
import my.beeline.hub.compose.fragment.setFragmentContent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment
import my.beeline.hub.ui.showcase.databinding.FragmentBottomSheetServicesBinding
import my.beeline.hub.ui.showcase.feature.services.di.servicesShowcaseModule
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesView
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.getKoinScope
import org.koin.core.context.loadKoinModules

class ServicesBottomSheetFragment : BaseBottomSheetDialogFragment() {
  /**
   * Assigned in onCreateView and handled by autoCleaned, so it must not be read before the view is
   * created.
   */
  private var binding: FragmentBottomSheetServicesBinding by autoCleaned()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Runs on every attach, before any get<ServicesViewModel> call in this fragment.
    loadKoinModules(servicesShowcaseModule)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // DialogFragment reads the style when it builds the dialog, so it has to be set here and not
    // after the view exists.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Loading starts only after the Compose content is set up, so the screen shows the shimmer or
    // the content as the state changes.
    getKoinScope().get<ServicesViewModel>().loadServices(view = ServicesView.ALL_SERVICES)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): ConstraintLayout {
    val inflated = FragmentBottomSheetServicesBinding.inflate(inflater, container, false)
    binding = inflated
    // The empty onAllServicesClick is never used, because the ALL_SERVICES branch of
    // ServicesComposeScreen does not pass it on.
    binding.composeView.setFragmentContent {
      InitiumTheme {
        ServicesComposeScreen(
          component = getKoinScope().get<ServicesViewModel>(),
          onAllServicesClick = {},
          view = ServicesView.ALL_SERVICES,
        )
      }
    }
    return inflated.root
  }
}
