/*
 * Binds UserDataMNPViewModel to a data-bound layout with scan-again and confirm buttons. It
 * observes two streams. idData drives the progress bar and a retry dialog that calls readRegData
 * again. The start-process result drives the progress bar and, on MESSAGE_SCREEN, navigates to
 * messageFragment. onCreateView must create the binding before onViewCreated attaches observers
 * and click listeners.
 */
package my.beeline.selfservice.ui.mnp.userdatainfo

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.phone.observeLifecycle
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentUserDataInfoBinding
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.ui.NavigationUI

class UserDataInfoMNPFragment : BaseFragment(), View.OnClickListener {

    private val viewModel: UserDataMNPViewModel by viewModel()

    private val selfServiceAnalytics: AnalyticsTracker by inject()

    private var binding: FragmentUserDataInfoBinding by observeLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned here first, before any other method reads the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data_info, container, false)
        binding.viewModel = viewModel
        // LiveData bound in the layout follows the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up in onResume, so this runs again on every resume.
        binding.toolbarLayout.simpleToolbar.apply {
            NavigationUI.setupWithNavController(this, findNavController())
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
        viewModel.idData.observe(viewLifecycleOwner) { onErrorStateChanged(it) }
        viewModel.startProcessResult().observe(viewLifecycleOwner) { onProcessResultChanged(it) }
    }

    /**
     * The progress bar shows only for LOADING, and a null result hides it. On ERROR a retry dialog
     * appears, and dismissing it does nothing.
     */
    private fun onErrorStateChanged(result: Result<*>?) {
        binding.progressBar.visibility = if (result?.status == Status.LOADING) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (result?.status == Status.ERROR) {
            showErrorWithRetry(getExceptionMessage(result.error), ::onRetryRequested, ::onRetryDismissed)
        }
    }

    internal fun onRetryRequested() {
        viewModel.readRegData()
    }

    private fun onRetryDismissed() = Unit

    /**
     * Shares the progress bar with onErrorStateChanged, so the stream that emits last sets its
     * visibility.
     */
    private fun onProcessResultChanged(result: Result<*>?) {
        binding.progressBar.visibility = if (result?.status == Status.LOADING) View.VISIBLE else View.GONE
        if (result?.status == Status.MESSAGE_SCREEN) {
            // Reset before navigating, so a MESSAGE_SCREEN value redelivered to a new observer
            // does not navigate a second time.
            viewModel.setStartProcessResult(null)
            // The destination gets the screen under the key screenContent.
            findNavController().navigate(
                R.id.messageFragment,
                Bundle().apply { putParcelable("screenContent", result.messageScreen) }
            )
        }
    }

    /**
     * Views are compared with the binding's buttons, and any other view is ignored. Confirm only
     * records an analytics event, while scan-again also navigates.
     */
    override fun onClick(view: View?) {
        if (view == binding.scanAgainButton) {
            findNavController().navigate(R.id.action_userDataInfoMNPFragment_to_passportScanFragment, null)
            selfServiceAnalytics.portNumber(
                "\u0421\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u0442\u044c_\u043f\u043e\u0432\u0442\u043e\u0440\u043d\u043e"
            )
        } else if (view == binding.confirmButton) {
            selfServiceAnalytics.portNumber(
                "\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u044c_\u0434\u0430\u043d\u043d\u044b\u0435_\u0438\u0437_\u0434\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430"
            )
        }
    }
}
