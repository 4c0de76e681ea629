/*
 * Shows a confirmation screen whose label and OK button text come from localizationManager.
 * Pressing OK sets the hosting activity's result to RESULT_OK and then finishes it, so the screen
 * that launched it learns the step was confirmed. Each time the view is created, the screen view
 * is reported to analytics.
 */
package my.beeline.hub.ui.oldsettings.accountchange.accountconfirm

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import my.beeline.hub.R
import my.beeline.hub.analytics.AccountConfirmAnalytics
import my.beeline.hub.databinding.FragmentAccountConfirmBinding
import my.beeline.hub.ui.common.base.BaseFragment

import org.koin.android.ext.android.inject

class AccountConfirmFragment : BaseFragment() {

    /**
     * Binds to the layout inflated in onCreateView, so it can only be used once the view exists.
     */
    private val binding by viewBinding(FragmentAccountConfirmBinding::bind)

    private val analytics: AccountConfirmAnalytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_account_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            labelTv.text = localizationManager.getString("account_confirm")
            btnOk.text = localizationManager.getString("ok")
            btnOk.setOnClickListener {
                activity?.setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }

        analytics.reportCurrentScreen()
    }
}
