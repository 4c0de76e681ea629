package app.misc

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import my.beeline.hub.R

/**
 * Loads a payment service's logo into this view; the grey smile shows while loading and stays on
 * failure or a null url (as the favourites row of BeeBayElroVexAdapter loads it).
 */
fun ImageView.loadImageForPaymentService(url: String?) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .placeholder(R.drawable.ic_smile_grey_bg)
        .error(R.drawable.ic_smile_grey_bg)
        .build()
    Coil.imageLoader(context).enqueue(request)
}
