/*
 * Forwards a URI to the view model's navigation channel, suspending while needed.
 */
package app.web

import android.net.Uri
import my.beeline.hub.ui.web.WebViewModel

private suspend fun WebViewModel.redirectToBrowserLambda(uri: Uri) {
    navigationChannel.send(uri)
}
