/*
 * Builds an AlertDialog around a single EditText from the stored arguments. On OK it passes the
 * text back through targetFragment and targetRequestCode, which the caller must set, because
 * newInstance sets no target.
 */
package my.beeline.hub.ui.common.views

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A dialog with one text field: its title, the field's hint and first value come from newInstance.
 * OK hands the entered text to the target fragment's onActivityResult under
 * KEY_INTENT_ENTERED_VALUE.
 */
class SingleFieldDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val field = EditText(requireContext()).apply {
            hint = args.getString(KEY_HINT)
            setText(args.getString(KEY_VALUE))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val intent = Intent().putExtra(KEY_INTENT_ENTERED_VALUE, field.text.toString())
                // With no target, nothing is sent. Cancel sends no result at all, and either
                // button closes the dialog.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val KEY_INTENT_ENTERED_VALUE = "entered_value"
        private const val KEY_TITLE = "title"
        private const val KEY_HINT = "hint"
        private const val KEY_VALUE = "value"

        /**
         * All three texts are required. The value is the text the field starts with, so the user
         * edits it rather than typing from empty.
         */
        fun newInstance(title: String, hint: String, value: String) = SingleFieldDialog().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_HINT to hint, KEY_VALUE to value)
        }
    }
}
