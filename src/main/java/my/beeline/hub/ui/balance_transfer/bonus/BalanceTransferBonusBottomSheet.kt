/*
 * Shows a bottom sheet offering the data-transfer bonus and reports the user's choice to a
 * DialogListener. Texts come from LocalizationManager keys; confirm and decline each call onResult
 * with their own action string, then dismiss the sheet. The actionTaken flag, set before dismiss,
 * keeps the dismiss and swipe callbacks from also sending onCancel, so onCancel is reserved for
 * closing without a button.
 */
package my.beeline.hub.ui.balance_transfer.bonus

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.R
import my.beeline.hub.databinding.BalanceTransferBonusBottomSheetBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment
import my.beeline.hub.ui.dialog.DialogListener
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

@StabilityInferred(parameters = 0)
class BalanceTransferBonusBottomSheet : BaseBottomSheetDialogFragment() {

    private val localizationManager: LocalizationManager by inject()
    /**
     * Assigned in onCreateView; onViewCreated reads it afterwards.
     */
    var mBinding by autoCleaned<BalanceTransferBonusBottomSheetBinding>()
    /**
     * Set only through newInstance; as a plain field it is not restored if the system recreates
     * the fragment.
     */
    var listener: DialogListener? = null
    /**
     * Stays false when the sheet is closed without a button, the case that leads to onCancel.
     */
    var actionTaken = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is created, for the bottom sheet theme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    companion object {
        const val TAG = "BalanceTransferBonusBottomSheet"
        /**
         * BalanceTransferBonusFullScreen declares the same action strings, so one listener can
         * handle either screen alike.
         */
        const val ACTION_SEND_GB_NOTIFICATION_OK = "send_gb_ok"
        const val ACTION_SEND_GB_NOTIFICATION_NO = "send_gb_no"

        fun newInstance(dialogListener: DialogListener? = null): BalanceTransferBonusBottomSheet {
            val fragment = BalanceTransferBonusBottomSheet()
            fragment.listener = dialogListener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BalanceTransferBonusBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs for every dismissal, including the one a button causes, hence the actionTaken
        // check.
        if (!actionTaken) listener?.onCancel()
    }

    override fun onSwipeDismissed() {
        super.onSwipeDismissed()

        // A swipe-close counts as a cancel unless a button was pressed first.
        if (!actionTaken) listener?.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            with(ivLogo) {
                setImageResource(R.drawable.ic_send_gb_gift)
            }
            with(tvTitle) {
                text = localizationManager.getString("datatransfer_bonus_title")
            }
            with(tvText) {
                text = localizationManager.getString("datatransfer_bonus_text")
            }
            with(btnConfirm) {
                text = localizationManager.getString("datatransfer_bonus_confirm")
            }
            with(tvMore) {
                text = localizationManager.getString("datatransfer_bonus_dismiss_button")
            }
            // Both buttons report through onResult and differ only by the action string, so the
            // listener tells confirm from decline by that value.
            btnConfirm.setOnClickListener {
                // Set before dismiss, so the onDismiss that follows sees it and skips onCancel.
                actionTaken = true
                listener?.onResult(ACTION_SEND_GB_NOTIFICATION_OK)
                dismiss()
            }
            tvMore.setOnClickListener {
                actionTaken = true
                listener?.onResult(ACTION_SEND_GB_NOTIFICATION_NO)
                dismiss()
            }
        }
    }
}
