/*
 * Shows the technical-stub screen. It asks TechStubViewModel for the service state, shows the
 * returned title and message, and hands errors to ExceptionHandler. Once the service reports
 * itself alive, it expires the session. The refresh button repeats the request, and the view model
 * drops repeats while a request is pending.
 */
package my.beeline.hub.ui.stub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.stub.StubResponse
import my.beeline.hub.databinding.FragmentTechStabBinding
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TechStubFragment : BaseFragment() {

    private val mTechStubViewModel by viewModel<TechStubViewModel>()
    private val sessionExpiredHolder by inject<SessionExpiredHolder>()
    private val exceptionHandler by inject<ExceptionHandler>()
    private var binding: FragmentTechStabBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is made in onCreate rather than onViewCreated, so recreating only the view
        // does not fetch again.
        mTechStubViewModel.getSubState()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTechStabBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view; setViewContent and the click path use safe calls,
        // so they do nothing while it is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.btnRefresh?.setOnClickListener { mTechStubViewModel.getSubState() }
        mTechStubViewModel.loadingStatus.observe(viewLifecycleOwner) {
            // Events are single-use, so a redelivery after rotation returns null and is skipped;
            // all three status branches are empty.
            val loadingStatus = it.getContentIfNotHandled() ?: return@observe
            when (loadingStatus) {
                Status.LOADING -> {}
                Status.SUCCESS -> {}
                Status.ERROR -> {}
            }
        }
        mTechStubViewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { exceptionHandler.handle(requireContext(), it) }
        }
        // Collection runs only while the view is at least started. collectLatest cancels handling
        // of a value when a newer one arrives, and the initial null clears both texts.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            mTechStubViewModel.serviceAvailable
                    .collectLatest { response ->
                        setViewContent(response)
                        // When the service reports itself available again, the session is marked
                        // expired, so the app starts over from the PIN check.
                        if (response != null && response.isAlive) {
                            sessionExpiredHolder.expireSession()
                        }
                    }
        }
    }

    private fun setViewContent(response: StubResponse?) = binding?.run {
        tvTitle.text = response?.title
        tvDescription.text = response?.message
    }
}
