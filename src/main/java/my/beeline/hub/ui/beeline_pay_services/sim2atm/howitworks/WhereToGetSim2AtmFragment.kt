/*
 * Shows an information screen whose single button opens the ATM map by navigating to a deep-link
 * URI rather than to a navigation action.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2atm.howitworks

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import my.beeline.hub.databinding.FragmentWhereCashOutBinding
import my.beeline.hub.ui.common.DeepLinksController
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned

class WhereToGetSim2AtmFragment : BaseFragment() {
    private var binding by autoCleaned<FragmentWhereCashOutBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWhereCashOutBinding.inflate(inflater, container, false)
        // navigate(Uri) matches DEEP_LINK_ATM_MAP against the deep links declared in the
        // navigation graph, and it throws if no destination matches that URI.
        binding.btnAmtsMap.setOnClickListener { findNavController().navigate(Uri.parse(DeepLinksController.DEEP_LINK_ATM_MAP)) }
        return binding.root
    }
}
