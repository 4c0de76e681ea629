/*
 * Hosts a Compose screen that is driven by an injected HitterViewModel for one playlist id. On
 * creation it reads the id from its arguments and registers a back handler that finishes the
 * hosting activity, and it passes the same handler to the screen's back action. Once the view
 * exists, it initializes the view model with the id and sends errors emitted while the fragment is
 * started to the exception handler. onStop is forwarded to the view model.
 */
package my.beeline.hub.hitter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.hitter.di.injectFeatures
import my.beeline.hub.hitter.ui.composeElements.HitterComposeScreen
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.base.repeatWhenStarted
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class HitterFragment : BaseFragment() {

    private var playlistId: String? = null

    private val viewModel: HitterViewModel by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * While enabled, system back closes the whole activity instead of popping this fragment.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFeatures()
        playlistId = arguments?.getString(PLAYLIST_ID)
        // Tying the callback to this fragment's lifecycle makes it active only while the fragment
        // is started and removes it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = fragmentComposeView {
        InitiumTheme {
            HitterComposeScreen(
                viewModel = viewModel,
                onBackPressedClick = backPressedCallback::handleOnBackPressed
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a view recreated from the back stack calls init
        // again with the same id, which may be null.
        viewModel.init(playlistId)

        repeatWhenStarted {
            // Null emissions are ignored, so only actual throwables reach the handler.
            viewModel.errorFlow.collectLatest { error ->
                error?.let { exceptionHandler.handle(requireContext(), throwable = it) }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        viewModel.onStop()
    }

    companion object {

        private const val PLAYLIST_ID = "playlistId"
        const val MAX_MELODY_DURATION_MS = 30000L

        /**
         * A null id is still put in the bundle, and onCreate then reads it back as null.
         */
        fun newInstance(playlistId: String?): HitterFragment {
            return HitterFragment().apply {
                arguments = bundleOf(PLAYLIST_ID to playlistId)
            }
        }
    }
}
