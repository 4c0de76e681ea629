/*
 * Fills a three-step guide to paying for transport, choosing the texts and images of the steps
 * from the region saved in Preferences. The layout is inflated with data binding each time the
 * view is created. The step views are set before the root is returned.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.pay.howtopay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentHowPayTransportBinding
import my.beeline.hub.ui.common.base.BaseFragment
import org.koin.android.ext.android.inject

class HowToPayTransportFragment : BaseFragment() {

    private val preferences: Preferences by inject()

    private lateinit var binding: FragmentHowPayTransportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_how_pay_transport, container, false)
        // Only a stored region whose geoTag is exactly "02" gets the code-entry variant. A missing
        // region, a null geoTag or any other tag falls to the sticker variant.
        if (preferences.getUserRegion()?.geoTag == "02") {
            binding.tvStep1Title.text = getString(R.string.enter_code)
            binding.tvStep1Description.text = getString(R.string.enter_code_instruction)
            binding.tvStep2Description.text = getString(R.string.pay_transport_instruction_almaty)
            binding.tvStep3Description.text = getString(R.string.get_ticket_instruction_almaty)
            // In this variant the scan-QR image moves to step one, while the other branch shows it
            // at step two.
            binding.ivStep1.setImageResource(R.drawable.ic_transport_scan_qr)
            binding.ivStep2.setImageResource(R.drawable.ic_transport_confirm)
        } else {
            binding.tvStep1Title.text = getString(R.string.find_sticker)
            binding.tvStep1Description.text = getString(R.string.find_sticker_instruction)
            binding.tvStep2Description.text = getString(R.string.pay_transport_instruction)
            binding.tvStep3Description.text = getString(R.string.get_ticket_instruction)
            binding.ivStep1.setImageResource(R.drawable.ic_transport_sticker)
            binding.ivStep2.setImageResource(R.drawable.ic_transport_scan_qr)
        }
        return binding.root
    }

}
