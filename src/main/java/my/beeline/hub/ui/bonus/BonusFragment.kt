/*
 * Shows the result screen for a bonus action: a title, body text and status icon read from
 * fragment arguments, plus a continue button that finishes the host activity.
 */
package my.beeline.hub.ui.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.android.ext.android.inject

import my.beeline.hub.R
import my.beeline.hub.analytics.BonusAnalytics
import my.beeline.hub.databinding.FragmentBonusBinding
import my.beeline.hub.ui.common.base.BaseFragment

class BonusFragment : BaseFragment() {

    private val binding by viewBinding(FragmentBonusBinding::bind)

    private val successStatus = "success"

    private val analytics by inject<BonusAnalytics>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_bonus, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each missing argument falls back to "success", so a fragment with no arguments shows the
        // success icon and the literal text "success" as both title and body.
        val status = arguments?.getString(BonusActivity.INTENT_STATUS) ?: successStatus
        val title = arguments?.getString(BonusActivity.INTENT_TITLE) ?: successStatus
        val subtitle = arguments?.getString(BonusActivity.INTENT_SUBTITLE) ?: successStatus

        binding.tvTitle.text = title
        binding.tvBody.text = subtitle
        // Only the exact status "success" picks the success icon; any other value shows the error
        // icon.
        binding.ivStatus.setImageResource(
            if (status == successStatus) R.drawable.ic_bonus_success else R.drawable.ic_error_no_data
        )

        binding.btnContinue.text = localizationManager.getString("action_continue")
        binding.btnContinue.setOnClickListener { requireActivity().finish() }

        // The screen is reported once per view creation, after the content has been set.
        analytics.reportCurrentScreen()
    }
}
