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
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.ConfirmDialogResponse
import my.beeline.hub.utils.DorteDorDialogResponseType

/** Confirm dialog whose answer goes to its target fragment; a null text hides its view. */
class DorteDorConfirmDialog : DialogFragment() {

    interface ConfirmDialogInterface {
        fun onFinishConfirmDialog(response: ConfirmDialogResponse)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_dortedor_confirm, container, false)
        val args = requireArguments()
        fun show(id: Int, key: String): TextView {
            val view = root.findViewById<TextView>(id)!!
            val value = args.getString(key)
            view.text = value
            view.isVisible = !value.isNullOrEmpty()
            return view
        }
        show(R.id.title_tv, TITLE)
        show(R.id.information_tv, INFORMATION)
        show(R.id.link_tv, LINK)
        show(R.id.description_tv, DESCRIPTION)
        show(R.id.action_positive, POSITIVE).setOnClickListener { sendResponse(DorteDorDialogResponseType.POSITIVE) }
        show(R.id.action_negative, NEGATIVE).setOnClickListener { sendResponse(DorteDorDialogResponseType.NEGATIVE) }
        return root
    }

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
            setTargetFragment(targetFragment, 0)
        }
    }
}
