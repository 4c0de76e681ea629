/*
 * Deferred action that shows a toast with the stored context, message and duration each time it is
 * invoked.
 */
package com.zalderio.webrtc

import android.content.Context
import android.widget.Toast

internal class ShowToastAction(
    private val context: Context,
    private val message: String,
    private val duration: Int
) : () -> Unit {

    override fun invoke() {
        Toast.makeText(context, message, duration).show()
    }
}
