/*
 * Shows the data-transfer bonus offer as a full-screen dialog and reports the choice to a
 * DialogListener with the same action strings as the bottom sheet. Texts come from
 * LocalizationManager; once laid out, the title and body are each measured and centred when they
 * fit into two and three lines respectively, else aligned to start. Confirm and decline set
 * actionTaken before calling onResult and dismissing; the close icon only dismisses, so onDismiss
 * then sends onCancel.
 */
package my.beeline.hub.ui.balance_transfer.bonus

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import my.beeline.hub.R
import my.beeline.hub.databinding.BalanceTransferBonusFullscreenBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.dialog.DialogListener
import my.beeline.hub.utils.TextMeasurementUtils
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject

@StabilityInferred(parameters = 0)
class BalanceTransferBonusFullScreen : DialogFragment() {
    val localizationManager: LocalizationManager by inject()
    var mBinding by autoCleaned<BalanceTransferBonusFullscreenBinding>()
    var listener: DialogListener? = null
    /**
     * Stays false when the dialog is closed by the close icon or by back, so onDismiss reports
     * onCancel.
     */
    var actionTaken = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A platform full-screen theme without a title bar, applied in onCreate before the dialog
        // exists.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    companion object {
        const val TAG = "BalanceTransferBonusFullScreen"
        const val ACTION_SEND_GB_NOTIFICATION_OK = "send_gb_ok"
        const val ACTION_SEND_GB_NOTIFICATION_NO = "send_gb_no"

        fun newInstance(dialogListener: DialogListener? = null): BalanceTransferBonusFullScreen {
            val fragment = BalanceTransferBonusFullScreen()
            fragment.listener = dialogListener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so no parent layout params are applied to the root view.
        mBinding = BalanceTransferBonusFullscreenBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!actionTaken) listener?.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            ivIcon.setImageResource(R.drawable.ic_send_gb_gift_full)
            tvTitle.text =
                localizationManager.getString("datatransfer_bonus_fullscreen_title")
            tvContent.text =
                localizationManager.getString("datatransfer_bonus_fullscreen_text")

            // Measured with the same string just set on the view; with a limit of 2, a title that
            // wraps to 3 lines is aligned to start.
            alignAccordingToLineSize(
                tvTitle,
                localizationManager.getString("datatransfer_bonus_fullscreen_title"),
                2
            )

            alignAccordingToLineSize(
                tvContent,
                localizationManager.getString("datatransfer_bonus_fullscreen_text"),
                3
            )

            btnConfirm.text =
                localizationManager.getString("datatransfer_bonus_fullscreen_confirm")
            tvMore.text =
                localizationManager.getString("datatransfer_bonus_fullscreen_dismiss_button")

            // Like the decline action, this sets actionTaken, so onDismiss does not call
            // onCancel after onResult with the OK action.
            btnConfirm.setOnClickListener {
                actionTaken = true
                listener?.onResult(ACTION_SEND_GB_NOTIFICATION_OK)
                dismiss()
            }
            tvMore.setOnClickListener {
                actionTaken = true
                listener?.onResult(ACTION_SEND_GB_NOTIFICATION_NO)
                dismiss()
            }
            // Close does not set actionTaken, so the following onDismiss sends onCancel.
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    // Centers the text when it fits into maxLines lines, otherwise aligns it to the start
    private fun alignAccordingToLineSize(textView: TextView?, text: String, maxLines: Int) {
        // A null view skips alignment and keeps the gravity from the layout.
        if (textView != null) {
            textView.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed on the first pre-draw, so measuring runs once, after the view has
                    // been laid out.
                    textView.viewTreeObserver?.removeOnPreDrawListener(this)

                    val textParams = TextMeasurementUtils.TextMeasurementParams.Builder
                        .from(textView)
                        .build()

                    val lines = TextMeasurementUtils.getTextLines(text, textParams)

                    // Example: with maxLines 3, a body measured at 3 lines is centred, while one
                    // at 4 lines is aligned to start.
                    textView.gravity =
                        if (lines.size <= maxLines) Gravity.CENTER_HORIZONTAL else Gravity.START
                    // Returning true lets the current draw go ahead.
                    return true
                }
            })
        }
    }
}
