/*
 * Rewrites three order deep links by removing the local path segment and keeping the rest.
 */
package my.beeline.hub.ui.dialog.action_converters

class LocalConverter : BaseConverter() {
    override fun convert(url: String): String {
        return url.replace(
            "https://links.example/local/",
            "https://links.example/"
        )
    }

    /**
     * Matching is by prefix, so query strings after these paths still match.
     */
    override val urlMatchPatterns: Array<String>
        get() = arrayOf(
            "https://links.example/local/executeOrder",
            "https://links.example/local/createAndExecuteOrder",
            "https://links.example/local/createOrder",
        )
}
