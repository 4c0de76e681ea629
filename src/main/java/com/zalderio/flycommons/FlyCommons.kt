/*
 * Holds the app-wide context and a debug flag, and initialize must run before FileLoggerUtil,
 * whose setup reads that context.
 */
package com.zalderio.flycommons

import android.content.Context

object FlyCommons {
    lateinit var applicationContext: Context
    var isDebugEnabled: Boolean = false

    fun initialize(context: Context){
        applicationContext = context.applicationContext ?: context
        SharedPreferenceManager.instance.init(applicationContext)
    }
}
