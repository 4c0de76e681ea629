/*
 * Dispatches one observed LiveData value to screen-specific handling, chosen by the integer kind.
 * Both the value and the owner are cast to the types that kind expects, so a mismatch throws
 * ClassCastException. Kind 0 runs the same rename handling as RenameFavoriteFragment's own
 * observer. Any kind above 2, or below 0, goes to the order-content screen.
 */
package app.favorites

import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentFragment
import okhttp3.Response
import app.velvivia.ui.PaymentRepeatFragment
import timber.log.Timber
import webview.WebFragment

// One observer shared by several screens; kind selects which owner it serves.
class ResultObserver(val kind: Int, val owner: Fragment) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (owner as RenameFavoriteFragment).onRenameResult(value as Resource<ElroVexResponse>)
            1 -> {
                // The commission field is revealed only when the event still yields unhandled
                // content, so a repeated delivery of the same event does not act again.
                if ((value as Event<Unit>).getContentIfNotHandled() != null) {
                    (owner as PaymentRepeatFragment).binding.tilCommission.visibility = View.VISIBLE
                }
            }
            2 -> {
                val event = value as Event<Response>
                // The redirect target comes from the response's Location header, which may be
                // absent.
                val location = event.content.header("Location")
                Timber.d("redirected to url = $location")
                val fragment = owner as WebFragment
                // Cookies are stored under the view model's main-site URL before the redirect
                // is opened, so the new page can send them.
                for (cookie in event.content.headers.values("set-cookie")) {
                    CookieManager.getInstance().setCookie(fragment.viewModel.hostResolver, cookie)
                }
                // With no Location header the cookies are still stored, but no page is opened.
                if (location != null) {
                    fragment.viewModel.handleUrl(location)
                }
            }
            else -> (owner as CSAOrderContentFragment).handleResult(value as Result<*>)
        }
    }
}
