package app.mobileid.di

/**
 * Gives the redirect URL of the Mobile ID sign-in; [AppUrlProvider] builds it from the app's
 * scheme and authority.
 */
interface UrlProvider {
    val url: String
}
