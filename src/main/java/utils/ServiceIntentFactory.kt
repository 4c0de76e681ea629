package utils

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that starts a service with one string extra.
 */
object ServiceIntentFactory {
    @JvmStatic
    fun create(context: Context, serviceClass: Class<*>, key: String, value: String): Intent =
        Intent(context, serviceClass).putExtra(key, value)
}
