package notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks5.MultiActionCallback
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import app.phone.observeLifecycle
import my.beeline.hub.databinding.FragmentNotificationBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationFragment : Fragment() {
    /**
     * Binding is held through observeLifecycle, set in onCreateView, and must not be read before
     * then.
     */
    internal var mBinding: FragmentNotificationBinding by observeLifecycle()
    /**
     * Scoped to the host activity, so the fragment shares one NotificationViewModel with it and
     * its other fragments.
     */
    private val activityViewModel: NotificationViewModel by viewModel(ownerProducer = { requireActivity() })
    internal val sessionViewModel by inject<ErrorReporter>()
    var pendingRefresh: Boolean = false
    var suffix: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentNotificationBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observer is tied to viewLifecycleOwner so it stops when the view is destroyed.
        activityViewModel.pages.observe(viewLifecycleOwner, MultiActionCallback(14, this))

        // The suffix must be copied before refreshEvents fires so the refresh uses the current
        // value; an unset suffix is an empty string.
        activityViewModel.apply {
            this.filter = this@NotificationFragment.suffix
            // postValue delivers on the main thread later, not synchronously.
            mutablePage.postValue(Event(Unit))
        }
    }
}
