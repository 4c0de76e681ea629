/*
 * Shows a service row with a title, a toggle and HTML details rendered in a transparent WebView.
 * init wires the WebView once per holder. A finished page makes it visible and hides the progress
 * bar. The toggle reports to a PricePlanPaymentHolder given this holder. bind shows the spinner
 * and loads the details, or hides the spinner when there are none.
 */
package ui.feature

import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import app.binding2.CardWebBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.priceplan.constructor.TagCheckedListener

class ServiceViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    var model: ServiceModel? = null

    val binding = CardWebBinding.bind(containerView)

    init {
        binding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    view?.isVisible = true
                    // Posting queues the hide behind bind's posted show, so the spinner ends
                    // hidden once a page finishes.
                    binding.progressBar.post {
                        binding.progressBar.apply { isVisible = false }
                    }
                }
            }
        }
        binding.toggleSwitch.setOnCheckedChangeListener(PricePlanPaymentHolder(this))
    }

    override fun bind(position: Int, item: Any) {
        if (item is ServiceModel) {
            model = item
            binding.titleText.text = item.title
            // CompoundButton calls its listener when the state changes, so binding can notify
            // PricePlanPaymentHolder.
            binding.toggleSwitch.isChecked = item.checked

            binding.progressBar.post {
                binding.progressBar.apply { isVisible = true }
            }

            // With null details the previous page stays loaded in a recycled holder, and the
            // spinner is hidden again because no page finishes loading.
            item.details?.let {
                // Both the base URL and the history URL are null, so the details load as
                // standalone HTML.
                binding.webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
            } ?: binding.progressBar.post { binding.progressBar.isVisible = false }
        } else {
            // The views keep the previous item's title, toggle state and page.
            model = null
        }
    }

    data class ServiceModel(
        val id: String?,
        val title: String?,
        val details: String?,
        var checked: Boolean
    ) : DisplayItem() {
        var stateObservable: TagCheckedListener? = null
    }
}
