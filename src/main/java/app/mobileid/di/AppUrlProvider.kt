/*
 * Builds a URI of only a scheme and an authority, both read from string resources, anew on each
 * read of url.
 */
package app.mobileid.di

import android.app.Application
import android.net.Uri
import my.beeline.hub.R

class AppUrlProvider(val application: Application) : UrlProvider {
    override val url: String
        get() = Uri.Builder()
            .scheme(application.resources.getString(R.string.appScheme))
            .authority(application.resources.getString(R.string.appAuthority))
            .build().toString()
}
