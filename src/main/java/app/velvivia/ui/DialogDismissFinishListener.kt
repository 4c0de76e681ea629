package app.velvivia.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** The Sim2Atm error dialog's Close button: the button dismisses the dialog, this finishes the screen. */
class DialogDismissFinishListener(private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.activity?.finish()
    }
}
