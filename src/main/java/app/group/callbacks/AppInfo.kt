package app.group.callbacks

/**
 * What the ForteID HTTP client tells the gateway about the app on every request: the user agent
 * (sent as `X-User-Agent`) and the install id (sent as `X-App-Install-Id`).
 */
interface AppInfo {
    fun userAgent(): String
    fun installId(): String
}
