/*
 * Builds a URL string by appending name-value pairs to a base URL as encoded query parameters.
 */
package app.money

import android.net.Uri
import kotlin.Pair

/**
 * Pairs are appended in list order, and repeated names are added again rather than replaced.
 */
object UrlBuilder {

    // Appends only the parameters that have a value
    @JvmStatic
    fun buildUrl(url: String, params: List<Pair<String, String?>>): String =
            Uri.parse(url).buildUpon().also { uri ->
                params.forEach { param ->
                    param.second?.let { uri.appendQueryParameter(param.first, it) }
                }
            }.build().toString()
}
