/*
 * Shows a bottom sheet announcing a required update, with its title, text and two button labels
 * looked up by key in LocalizationManager. The caller learns the outcome only through a
 * DialogListener. The confirm button maps to onPositiveButtonClick and the details button to
 * onNegativeButtonClick. Any dismissal while confirmed is false maps to onCancel.
 */
package my.beeline.hub.ui.force_update

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import my.beeline.hub.R
import my.beeline.hub.databinding.DialogForceUpdateBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment
import my.beeline.hub.ui.dialog.DialogListener
import my.beeline.hub.utils.autoCleaned

import org.koin.android.ext.android.inject

class ForceUpdateBottomSheetDialog : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "ForceUpdateBottomSheetDialog"
        const val ACTION_MORE_DETAIL = "more_detail"
        const val ACTION_UPDATE_CONFIRM = "update_confirm"

        /**
         * The listener is kept only in a plain field, not in arguments, so an instance recreated
         * by the framework starts with a null listener and every callback becomes a no-op.
         */
        fun newInstance(listener: DialogListener? = null): ForceUpdateBottomSheetDialog {
            val dialog = ForceUpdateBottomSheetDialog()
            dialog.listener = listener
            return dialog
        }
    }

    var listener: DialogListener? = null
    /**
     * Gates the cancel callback: while it is false, both dismissal paths report onCancel, and
     * setting it to true before dismissing suppresses that report.
     */
    var confirmed: Boolean = false

    private var mBinding: DialogForceUpdateBinding by autoCleaned()
    private val localizationManager: LocalizationManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate because the style must be applied before the dialog itself is
        // built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogForceUpdateBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) {
            listener?.onCancel()
        }
    }

    /**
     * Swipe dismissal arrives through a separate base-class hook, so the same confirmed check is
     * repeated here.
     */
    override fun onSwipeDismissed() {
        super.onSwipeDismissed()
        if (!confirmed) {
            listener?.onCancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mBinding) {
            tvTitle.text = localizationManager.getString("force_update_title")
            tvText.text = localizationManager.getString("version_new_available")
            btnConfirm.text = localizationManager.getString("update")
            btnMore.text = localizationManager.getString("more_details")

            // The button clicks only notify the listener; in this code neither one closes the
            // dialog nor sets confirmed.
            btnConfirm.setOnClickListener {
                listener?.onPositiveButtonClick()
            }

            btnMore.setOnClickListener {
                listener?.onNegativeButtonClick()
            }
        }
    }
}
