/*
 * Builds the dialog's view from the arguments newInstance stores. Each answer is reported as a
 * ConfirmDialogResponse whose actionResponseCode is POSITIVE, NEGATIVE, or CLOSE_ACTIVITY when the
 * dialog is cancelled.
 */
package my.beeline.hub.ui.common.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import my.beeline.hub.databinding.DialogConfirmDortedorBinding
import my.beeline.hub.data.models.beeline_pay.ConfirmDialogResponse
import my.beeline.hub.utils.DorteDorDialogResponseType

/** Confirm dialog whose answer goes to its target fragment; an empty text hides its view. */
class DorteDorConfirmDialog : DialogFragment() {

    /**
     * The target fragment must implement this to hear the answer; with any other target, or none,
     * the answer is not reported.
     */
    interface ConfirmDialogInterface {
        fun onFinishConfirmDialog(response: ConfirmDialogResponse)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogConfirmDortedorBinding.inflate(inflater, container, false)
        val args = requireArguments()
        // A null or empty text hides the view, so passing null for the negative text gives a
        // one-button dialog.
        fun TextView.show(value: String?) {
            text = value
            isVisible = !value.isNullOrEmpty()
        }
        binding.titleTv.show(args.getString(TITLE))
        // The information, link and description texts follow one another in one view.
        binding.descriptionTv.show(listOfNotNull(args.getString(INFORMATION), args.getString(LINK), args.getString(DESCRIPTION)).joinToString(""))
        // The click listener is set even when the button's text hides it, and a hidden button
        // cannot be clicked.
        binding.btnConfirmMain.show(args.getString(POSITIVE))
        binding.btnConfirmMain.setOnClickListener { sendResponse(DorteDorDialogResponseType.POSITIVE) }
        binding.btnConfirmSecondary.show(args.getString(NEGATIVE))
        binding.btnConfirmSecondary.setOnClickListener { sendResponse(DorteDorDialogResponseType.NEGATIVE) }
        return binding.root
    }

    /**
     * A back press or a touch outside cancels the dialog, and that path reports CLOSE_ACTIVITY.
     * The buttons go through sendResponse and dismiss, which does not call onCancel, so either way
     * only one answer is sent.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (targetFragment as? ConfirmDialogInterface)
            ?.onFinishConfirmDialog(ConfirmDialogResponse(actionResponseCode = DorteDorDialogResponseType.CLOSE_ACTIVITY))
    }

    private fun sendResponse(type: DorteDorDialogResponseType) {
        (targetFragment as? ConfirmDialogInterface)?.onFinishConfirmDialog(ConfirmDialogResponse(actionResponseCode = type))
        dismiss()
    }

    companion object {
        const val TAG = "dortedor_dialog"
        private const val TITLE = "title"
        private const val INFORMATION = "information"
        private const val LINK = "link"
        private const val DESCRIPTION = "description"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"

        fun newInstance(
            title: String?,
            information: String?,
            link: String?,
            description: String?,
            positiveButtonText: String?,
            negativeButtonText: String?,
            targetFragment: Fragment?,
        ) = DorteDorConfirmDialog().apply {
            arguments = bundleOf(
                TITLE to title, INFORMATION to information, LINK to link, DESCRIPTION to description,
                POSITIVE to positiveButtonText, NEGATIVE to negativeButtonText,
            )
            // Request code 0 plays no part in the answer, which travels through
            // ConfirmDialogInterface rather than onActivityResult. A null target means no answer
            // is reported.
            setTargetFragment(targetFragment, 0)
        }
    }
}
