/*
 * Base for URL rewriters; isMatch tests case-insensitive prefixes and is false while
 * urlMatchPatterns stays empty.
 */
package my.beeline.hub.ui.dialog.action_converters

abstract class BaseConverter {
    abstract fun convert(url: String): String

    open fun isMatch(url: String): Boolean {
        return urlMatchPatterns.any {
            url.startsWith(it, ignoreCase = true)
        }
    }

    open val urlMatchPatterns: Array<String> = arrayOf()
}
