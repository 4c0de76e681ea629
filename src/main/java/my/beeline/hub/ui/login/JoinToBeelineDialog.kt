/*
 * Offers a bottom sheet with two ways to join: buy a new number or port an existing one. Each of
 * these choices posts an empty fragment result under its own key in Result, logs the choice to
 * StartAnalytics and then dismisses the sheet. The cancel button only dismisses, so it sends no
 * result and logs nothing. The binding is filled in onCreateView and its click listeners are
 * attached in onViewCreated.
 */
package my.beeline.hub.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.R
import my.beeline.hub.analytics.StartAnalytics
import my.beeline.hub.databinding.DialogJoinToBeelineBinding
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class JoinToBeelineDialog : BottomSheetDialogFragment() {

    /**
     * Result keys that a listener must use to tell which option was picked.
     */
    object Result {
        val numberPurchase = "number_purchase"
        val portation = "portation"
    }

    private val startAnalytics: StartAnalytics by inject()

    private val bindingDelegate = autoCleaned<DialogJoinToBeelineBinding>()
    private var mBinding by bindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogJoinToBeelineBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.apply {
            numberPurchaseButton.setOnClickListener { numberPurchase() }
            portationButton.setOnClickListener { portation() }
            cancelButton.setOnClickListener { closeBottomSheet() }
        }
    }

    /**
     * The steps run in this order: post the result, log the analytics event, then close the sheet.
     */
    private fun numberPurchase() {
        setFragmentResult(Result.numberPurchase, bundleOf())
        startAnalytics.logChoiceOnBottomSheetUserScreen(StartAnalytics.UserChoice.CLICK_BUY_NUMBER)
        closeBottomSheet()
    }

    /**
     * Does the same as numberPurchase but under the portation key and analytics choice, and unlike
     * it this method is public.
     */
    fun portation() {
        setFragmentResult(Result.portation, bundleOf())
        startAnalytics.logChoiceOnBottomSheetUserScreen(StartAnalytics.UserChoice.PORTATION)
        closeBottomSheet()
    }

    private fun closeBottomSheet() {
        dismissAllowingStateLoss()
    }
}
