/*
 * Bottom sheet with a yes button and a cancel button. Yes runs a caller-supplied callback and then
 * dismisses the sheet, while cancel only dismisses it. The callback is a plain field and is not
 * saved with the fragment state, so a recreated dialog has none until setOnYesClickListener is
 * called again.
 */
package my.beeline.selfservice.ui.buynumber.ordercontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.phone.observeLifecycle
import my.beeline.selfservice.databinding.DialogCancelPurchaseBinding

class CancelPurchaseDialog : BottomSheetDialogFragment() {

    private var binding by observeLifecycle<DialogCancelPurchaseBinding>()

    private var yes: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132082989)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(2131558549, container, false)

    override fun onStop() {
        super.onStop()
        // The sheet closes itself whenever it stops, so it never stays open in the background.
        // dismissAllowingStateLoss is used because onStop can run after state has been saved, when
        // a plain dismiss could throw IllegalStateException.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated in onCreateView rather than inflating a second copy.
        binding = DialogCancelPurchaseBinding.bind(view)
        binding.yesButton.setOnClickListener { onYesClicked(this, it) }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    fun setOnYesClickListener(listener: () -> Unit) {
        yes = listener
    }

    companion object {
        /** The yes button's click (also bound by `app.beeline.bridge.MultiClickListener` kind 7). */
        fun onYesClicked(dialog: CancelPurchaseDialog, view: View) {
            // The callback runs before the sheet is dismissed. If no listener was set, the click
            // only dismisses.
            dialog.yes?.invoke()
            dialog.dismiss()
        }
    }
}
