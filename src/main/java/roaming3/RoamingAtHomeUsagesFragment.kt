/*
 * Shows roaming-at-home usages in a RecyclerView. onCreateView inflates the binding, and
 * onViewCreated attaches a DisplayAdapter built with a B2BRoamingDetailsComponent. The binding is
 * delegated to observeLifecycle, so it must be read only while the view exists.
 */
package roaming3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import my.beeline.hub.databinding.FragmentRoamingAtHomeUsagesBinding
import app.display.DisplayAdapter
import app.phone.observeLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoamingAtHomeUsagesFragment() : Fragment() {

    private lateinit var mAdapter: DisplayAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves adding the returned root to the container to the fragment manager.
        mBinding = FragmentRoamingAtHomeUsagesBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The binding is set in onCreateView and cleared by observeLifecycle with the view.
        mAdapter = DisplayAdapter(
            mBinding.recycler,
            B2BRoamingDetailsComponent(25)
            )

        mBinding.recycler.apply {
            adapter = this@RoamingAtHomeUsagesFragment.mAdapter
        }

    }


    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: AddAccountClickListener  by viewModel()

    private var mBinding: FragmentRoamingAtHomeUsagesBinding by observeLifecycle()

}
