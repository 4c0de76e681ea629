/*
 * Wraps PendingIntent.getActivity, getBroadcast and getService so every caller gets the same
 * flags: FLAG_UPDATE_CURRENT, plus FLAG_MUTABLE on Android 12 (API 31) and later, where an
 * explicit mutability flag is required. Each method picks the flag set from Build.VERSION.SDK_INT.
 */
package com.zalderio.flycommons

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

object PendingIntentHelper {
    /**
     * With FLAG_UPDATE_CURRENT, an existing PendingIntent matching the same requestCode and intent
     * is kept and its extras are replaced by those of intent.
     */
    fun getActivity(context: Context, requestCode: Int, intent: Intent): PendingIntent {
        // The !! holds because FLAG_NO_CREATE is never passed, and PendingIntent returns null only
        // when that flag is set.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        } else {
            PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }
    }

    fun getBroadcast(context: Context, requestCode: Int, intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        } else {
            PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }
    }

    fun getService(context: Context, requestCode: Int, intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        } else {
            PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }
    }
}
