/*
 * Shows a Compose screen whose content type comes from a serialized fragment argument and wires it
 * to an injected view model. onCreate reads that argument and routes system back presses to the
 * view model. onViewCreated then asks the view model to load the screen and, while the view is
 * started, reports errors and finishes the activity on request.
 */
package my.beeline.hub.briretec.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import my.beeline.hub.briretec.di.injectFeatures
import my.beeline.hub.briretec.ui.composeElements.BrireTecComposeScreen
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.dynamic_feature.BrireTecFacade
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.base.repeatWhenStarted
import org.koin.android.ext.android.inject

class BrireTecFragment : BaseFragment() {

    private val viewModel by inject<BrireTecViewModel>()
    private val exceptionHandler by inject<ExceptionHandler>()

    /**
     * Placeholder only; onCreate overwrites it from the arguments.
     */
    private var deeplinkType: BrireTecFacade.BrireTecType = BrireTecFacade.BrireTecType.INFO

    /**
     * Enabled from the start, so every back press goes to the view model instead of the default
     * back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFeatures()
        // The key must match the one written in newInstance; the non-null cast throws if the
        // argument is absent.
        deeplinkType = arguments?.getSerializable("deeplink_type") as BrireTecFacade.BrireTecType
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = fragmentComposeView {
        InitiumTheme {
            BrireTecComposeScreen(viewModel, viewModel::onBackPressed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            loadScreen(deeplinkType)
            repeatWhenStarted {
                // Null errors are skipped, and a newer error cancels handling of the previous one.
                errorFlow.filterNotNull().collectLatest {
                    exceptionHandler.handle(requireContext(), it)
                }
            }

            repeatWhenStarted {
                finishActivityFlow.collect {
                    requireActivity().finish()
                }
            }
        }
    }

    companion object {

        /**
         * Stores the type under the same key that onCreate reads.
         */
        fun newInstance(playlistId: BrireTecFacade.BrireTecType): BrireTecFragment = BrireTecFragment().apply {
            arguments = Bundle().apply { putSerializable("deeplink_type", playlistId) }
        }

    }

}
