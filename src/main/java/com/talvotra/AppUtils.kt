package com.talvotra

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.FlyExtensions

/**
 * App-level checks of the chat SDK: connectivity, whether the app is in the foreground, and the
 * palette (R.array.colorValues) that contacts' colour codes are drawn from.
 */
object AppUtils {

    @JvmStatic
    fun isNetConnected(context: Context): Boolean = FlyExtensions.isInternetAvailable(context)

    @JvmStatic
    fun isApplicationVisible(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * Marks the app as shown for the SDK's connection checks (its foreground flag), for a screen
     * that opens the messenger before the lifecycle observer has reported a start.
     */
    @JvmStatic
    fun setApplicationVisible(visible: Boolean) {
        SdkLifecycleListener.isForeground = visible
    }

    @JvmStatic
    fun getRandomColorArray(): IntArray {
        val colorValues = FlyCommons.applicationContext.resources.obtainTypedArray(R.array.colorValues)
        val colors = IntArray(colorValues.length()) { colorValues.getColor(it, Color.WHITE) }
        colorValues.recycle()
        return colors
    }

    @JvmStatic
    fun getRandomColorFromArray(): Int = getRandomColorArray().random()
}
