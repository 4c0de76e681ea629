/*
 * Builds and updates a change-SIM form inside any ViewGroup. showChangeSimCardView inflates an
 * input field with a button and forwards edits and taps to the callback. setImsi and showImsiError
 * later find that field by id.
 */
package my.beeline.selfservice.ui.order

import my.beeline.selfservice.R
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.InputFieldBinding

fun ViewGroup.setImsi(imsi: String?) {
    // Setting the text fires the watcher, so the callback also gets this IMSI and any shown error
    // is cleared.
    findViewById<TextInputEditText>(R.id.input_edit_text)?.setText(imsi)
}

fun ViewGroup.showChangeSimCardView(callback: ChangeSimCardViewCallback) {
    val binding = InputFieldBinding.inflate(LayoutInflater.from(context), this, false)
    with(binding) {
        inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val newValue = s ?: return
                // Any edit clears the error, so a message from showImsiError stays only until the
                // next change.
                inputLayout.error = null
                callback.onImsiChanged(newValue.toString())
            }
        })

        buttonChangeSim.setOnClickListener {
            callback.onChangeSimClicked()
        }
    }

    addView(binding.root)
}

fun ViewGroup.showImsiError(message: String?) {
    findViewById<TextInputLayout>(R.id.input_layout)?.error = message
}
