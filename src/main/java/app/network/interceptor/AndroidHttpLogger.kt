/*
 * Forwards each OkHttp logging line to the Android debug log under one fixed tag.
 */
package app.network.interceptor

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class AndroidHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("SAMPLE_APP HTTP Log", message)
    }
}
