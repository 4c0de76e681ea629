/*
 * Strips the /local/ segment from the three local order links, for example local/createOrder?a=1
 * becomes createOrder?a=1, and leaves any query unchanged.
 */
package app.url.bee

class LocalUrlMapper : UrlMapper() {

    override fun getSupportedUrls() = arrayOf(
        "https://shortlink.example/local/executeOrder",
        "https://shortlink.example/local/createAndExecuteOrder",
        "https://shortlink.example/local/createOrder",
    )

    override fun rewrite(url: String) = url.replace("https://shortlink.example/local/", "https://shortlink.example/")
}
