/*
 * Forwards OkHttp log lines to logcat under the OkHttp tag, re-serialising JSON bodies with the
 * injected Gson.
 */
package logging2

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpLogger(
    val gson: Gson
) : HttpLoggingInterceptor.Logger {

    override fun log(
        message: String
    ) {
        // Only text opening with a brace or bracket is parsed. On a parse failure the raw line
        // goes to debug and the exception to error.
        if (message.startsWith("{") || message.startsWith("[")) {
            // pretty-prints JSON bodies, falls back to the raw message
            runCatching {
                val json = JsonParser.parseString(message)
                Log.d("OkHttp", gson.toJson(json))
            }
                .onFailure {
                    Log.d("OkHttp", message)
                    Log.e("OkHttp", it.toString())
                }
        } else {
            Log.d("OkHttp", message)
        }
    }
}
