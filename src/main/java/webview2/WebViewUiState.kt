/*
 * Immutable state of the web view screen, holding loading, error, authentication and load-URL
 * flags plus token, install id and version strings.
 */
package webview2

data class WebViewUiState(
        val isLoading: Boolean,
        val isShowError: Boolean = false,
        val isAuthentication: Boolean = false,
        val isLoadUrl: Boolean,
        val token: String,
        val appInstallId: String,
        val versionName: String
) {
    companion object {
        /**
         * The starting state shows loading and does not load the URL yet.
         */
        val DEFAULT = WebViewUiState(
                isLoading = true,
                isShowError = false,
                isAuthentication = false,
                isLoadUrl = false,
                token = "",
                appInstallId = "",
                versionName = ""
        )
    }
}
