/*
 * Passes a one-shot URI event into the view model's async channel.
 */
package app.web

import android.net.Uri
import my.beeline.hub.utils.Event
import my.beeline.hub.ui.web.WebViewModel

private suspend fun WebViewModel.sendEventUriLambda(uriResult: Event<Uri>) {
    asyncChannel.send(uriResult)
}
