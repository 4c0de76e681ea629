package app.auth2

/**
 * What the web view model needs to know about the installed app: its version and its install id.
 */
interface HandlerEntry {
    fun getVersionName(): String

    fun getAppInstallId(): String
}
