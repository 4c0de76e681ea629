package com.talvotra.views

import android.content.Context
import android.widget.Toast

/**
 * The chat SDK's short notice to the user.
 */
object CustomToast {

    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
