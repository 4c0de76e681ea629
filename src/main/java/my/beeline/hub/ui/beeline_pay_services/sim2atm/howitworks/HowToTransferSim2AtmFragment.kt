/*
 * Shows a static screen by inflating its view binding in onCreateView and returning its root, with
 * no listeners or logic of its own.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2atm.howitworks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import my.beeline.hub.databinding.FragmentHowTransferSim2atmBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.autoCleaned

class HowToTransferSim2AtmFragment : BaseFragment() {
    private var mBinding by autoCleaned<FragmentHowTransferSim2atmBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentHowTransferSim2atmBinding.inflate(inflater, container, false)
        return mBinding.root
    }
}
