/*
 * Shows the error text on a red banner. A null text changes nothing, so a banner that is already
 * shown stays visible.
 */
package app.auth.devicenumber

import android.view.View

suspend fun DeviceNumberFragment.errorBannerBinder (errorText: String?) {
    val views = binding

    if (errorText != null) {
        val redBackground = resources.getDrawable(oid.activity.R.drawable.error_bg)
        views.errorBanner.background = redBackground
        views.errorText.visibility = View.VISIBLE
        views.errorText.text = errorText
    }
}
