/*
 * Turns local order links into data_transfer links. isMatch accepts a URL that starts with one of
 * the three prefixes, ignoring case, and carries type=data_transfer. convert then swaps the local
 * path segment and rebuilds the query without type.
 */
package my.beeline.hub.ui.balance_transfer.order

import android.net.Uri
import my.beeline.hub.ui.dialog.action_converters.BaseConverter

class TransferLocalConverter : BaseConverter() {

public override val urlMatchPatterns: Array<String>
get() = arrayOf(
    "https://bee.gg/local/executeOrder",
    "https://bee.gg/local/createAndExecuteOrder",
    "https://bee.gg/local/createOrder"
)

public override fun convert(url: String): String = buildString {
    val uri = Uri.parse(url.replace("https://bee.gg/local/", "https://bee.gg/data_transfer/"))
    val queryParameterNames = uri.queryParameterNames
    val builder = uri.buildUpon().clearQuery()
    for (queryParameterName in queryParameterNames) {
        if (queryParameterName == "type") {
            continue
        } else {
            builder.appendQueryParameter(queryParameterName, uri.getQueryParameter(queryParameterName))
        }
    }
    append(builder.toString())
}

public override fun isMatch(url: String): Boolean {
    for (pattern in urlMatchPatterns) {
        if (url.startsWith(pattern, ignoreCase = true)) {
            return  "data_transfer" == Uri.parse(url).getQueryParameter("type")
        }
    }
    return  false
}
}
