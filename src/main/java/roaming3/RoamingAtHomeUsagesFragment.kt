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
        return inflater.inflate(R.layout.fragment_roaming_at_home_usages, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The binding comes from observeLifecycle, so it is only read here, after the view exists,
        // not in onCreateView.
        mAdapter = DisplayAdapter(
            mBinding.recycler,
            B2BRoamingDetailsComponent(25)
            )

        mBinding.recycler.apply {
            // Qualified with this@ because inside apply a bare adapter names the RecyclerView's
            // own property.
            adapter = this@RoamingAtHomeUsagesFragment.mAdapter
        }

    }


    private val viewModel: AddAccountClickListener  by viewModel()

    private val mBinding: FragmentRoamingAtHomeUsagesBinding by observeLifecycle()

}
