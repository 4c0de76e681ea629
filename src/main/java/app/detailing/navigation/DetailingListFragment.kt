/*
 * Hosts a list fragment that inflates its binding and attaches a DisplayAdapter over the
 * fragment's items to the recycler view. It then navigates straight to a screen chosen by a
 * preference flag. Preferences and the screen holder are injected through Koin.
 */
package app.detailing.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.display.DisplayAdapter
import app.phone.observeLifecycle
import app.screens3.DetailsFttbScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentDetailingListBinding
import org.koin.android.ext.android.inject

class DetailingListFragment : Fragment() {
    private val preferences by inject<Preferences>()
    private val detailingRepo by inject<DetailsFttbScreen>()
    /**
     * Delegated through observeLifecycle; it is assigned in onCreateView, which runs before
     * onViewCreated reads it.
     */
    private var mBinding: FragmentDetailingListBinding by observeLifecycle()
    private val decoration = SpacingDecoration(25)
    var items: ArrayList<Any> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDetailingListBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.recyclerView.run {
            isNestedScrollingEnabled = false
            this.adapter =
                DisplayAdapter(this, decoration, items = items)
        }
        // When isFttb is true, fttbScreen is chosen, otherwise mobileScreen. Navigation runs on
        // every onViewCreated, including each time the view is recreated.
        val screen =
            if (preferences.isFttb) detailingRepo.run { fttbScreen } else detailingRepo.run { mobileScreen }
        detailingRepo.navigator.navigate(screen)
    }
}
