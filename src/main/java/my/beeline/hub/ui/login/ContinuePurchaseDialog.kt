/*
 * Shows a bottom sheet that asks the user to confirm continuing a number purchase, with its three
 * texts looked up by key in LocalizationManager. The layout is inflated into the binding in
 * onCreateView and wired in onViewCreated through initView. Both buttons dismiss the sheet, but
 * only the continue button first posts an empty fragment result under Result.onContinue, so a
 * listener for that key can tell confirming apart from cancelling.
 */
package my.beeline.hub.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.R
import my.beeline.hub.databinding.DialogContinuePurchaseBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

class ContinuePurchaseDialog : BottomSheetDialogFragment() {

    /**
     * Key that a listener registers to be told that the user confirmed.
     */
    object Result {
        const val onContinue = "onContinue"
    }

    private val localizationManager: LocalizationManager by inject()

    private val bindingDelegate = autoCleaned<DialogContinuePurchaseBinding>()
    /**
     * Reads and writes go through bindingDelegate, so initView works only after onCreateView has
     * assigned the binding.
     */
    private var mBinding by bindingDelegate

    fun initView() {
        mBinding.apply {
            tvTitle.text = localizationManager.getString("login_view.bottom_sheet.continue_buy_number_title")
            btnContinue.text = localizationManager.getString("login_view.bottom_sheet.accept_buy_number_button")
            btnCancel.text = localizationManager.getString("login_view.bottom_sheet.cancel_button")

            btnContinue.setOnClickListener { changeSim() }
            btnCancel.setOnClickListener { manageCards() }
        }
    }

    /**
     * The result is set before the dismiss so that the listener receives it even as the sheet
     * closes.
     */
    private fun changeSim() {
        setFragmentResult(Result.onContinue, bundleOf())
        dismissAllowingStateLoss()
    }

    /**
     * Dismisses without posting any result, so listeners see nothing at all when the user cancels.
     */
    private fun manageCards() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the custom bottom sheet theme is
        // applied.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        mBinding = DialogContinuePurchaseBinding.inflate(inflater, container, false)
        return mBinding.root
    }
}
