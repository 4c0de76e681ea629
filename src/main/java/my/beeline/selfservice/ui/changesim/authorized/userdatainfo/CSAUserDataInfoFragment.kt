/*
 * Shows the ID data read for the authorized SIM change and lets the user either rescan or confirm,
 * which starts the process. The layout binds to the view model, while this fragment observes two
 * LiveData streams: the ID data, whose failure offers a retry of the read, and the start-process
 * result, whose message screen is passed on through navigation. Both streams set the same progress
 * bar, so whichever delivered last decides whether it shows.
 */
package my.beeline.selfservice.ui.changesim.authorized.userdatainfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentUserDataInfoBinding
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.autoCleared
import androidx.navigation.ui.setupWithNavController

class CSAUserDataInfoFragment : BaseFragment(), View.OnClickListener {
    internal val viewModel by viewModel<CSAUserDataInfoViewModel>()
    private var binding: FragmentUserDataInfoBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data_info, container, false)
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume, so the toolbar is wired again each time the fragment comes back to the
        // foreground.
        binding.toolbarLayout.simpleToolbar.apply {
            setupWithNavController(findNavController())
            showToolbarBackIcon(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        binding.scanAgainButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // A null result hides the progress bar and does nothing else. Only ERROR acts, and its
        // retry rereads the ID data.
        viewModel.idData.observe(viewLifecycleOwner) { result ->
            binding.progressBar.visibility =
                if (result?.status == Status.LOADING) View.VISIBLE else View.GONE
            when (result?.status) {
                Status.ERROR -> showErrorWithRetry(
                    getExceptionMessage(result.error),
                    { retryReadRegData() },
                    {},
                )
                else -> {}
            }
        }
        viewModel.startProcessResult().observe(viewLifecycleOwner) { result ->
            binding.progressBar.visibility =
                if (result?.status == Status.LOADING) View.VISIBLE else View.GONE
            when (result?.status) {
                Status.MESSAGE_SCREEN -> {
                    // Clears the stored result before leaving, so that on return the new observer
                    // is not handed MESSAGE_SCREEN again and does not navigate a second time.
                    viewModel.setStartProcessResult(null)
                    findNavController().navigate(
                        R.id.action_userDataInfo_to_processFinishAction,
                        Bundle().apply {
                            putParcelable("screenContent", result.messageScreen)
                        }
                    )
                }
                // Retry resends the whole start chain, including its own backoff.
                Status.ERROR -> showErrorWithRetry(
                    getExceptionMessage(result.error),
                    { viewModel.startProcess() }
                )
                else -> {}
            }
        }
    }

    /**
     * Retry after the id data failed to load: reads it again.
     */
    fun retryReadRegData() {
        viewModel.readRegData()
    }

    override fun onClick(view: View?) {
        // Compares views by identity against the bound buttons, and ignores any other view.
        when (view) {
            binding.scanAgainButton -> findNavController().navigate(R.id.action_to_changeSimHelpFragment)
            binding.confirmButton -> viewModel.startProcess()
        }
    }
}
