/*
 * Lists three link kinds, each with a string id; DEEPLINK's id is NATIVE.
 */
package app.services4

enum class LinkType(val id: String) {
    DEEPLINK("NATIVE"),
    WEBVIEW("WEBVIEW"),
    BROWSER("BROWSER");
}
