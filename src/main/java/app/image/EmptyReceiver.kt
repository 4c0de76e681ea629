/*
 * Broadcast receiver that accepts any intent and does nothing with it.
 */
package app.image

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class EmptyReceiver
    : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {}
}
