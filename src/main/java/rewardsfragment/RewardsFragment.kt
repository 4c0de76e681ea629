/*
 * Inflates the rewards layout and binds it once the view exists. The screen object is pulled from
 * the fragment's Koin scope lazily, on first access, under a synchronized lock.
 */
package rewardsfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.screens3.MfsHelpQrScreen
import my.beeline.hub.R

@OptIn(KoinInternalApi::class)
class RewardsFragment : Fragment() {

    /**
     * Because it is lateinit, reading binding before onViewCreated throws.
     */
    private lateinit var binding: RewardsBinding

    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<MfsHelpQrScreen>(MfsHelpQrScreen::class, null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.rewards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens here rather than in onCreateView, so it wraps the view the fragment
        // already holds.
        binding = RewardsBinding.bind(view)
        binding.root
    }
}
