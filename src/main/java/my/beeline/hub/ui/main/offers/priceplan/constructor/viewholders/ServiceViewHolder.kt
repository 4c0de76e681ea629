/*
 * Shows one add-on service as a title, an on/off switch and an HTML description in a WebView. bind
 * sets the switch state while no model is bound, then binds the model and loads its details. The
 * switch listener installed once in init forwards changes to the current model's onCheckChListener
 * through clickWrapper. A progress indicator appears on each bind and is hidden when the page
 * finishes or when there is no description.
 */
package my.beeline.hub.ui.main.offers.priceplan.constructor.viewholders

import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CompoundButton
import my.beeline.hub.databinding.ItemConstructorServiceBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class ServiceViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemConstructorServiceBinding.bind(containerView)

    data class ServiceModel(
            val id: String?,
            val title: String?,
            val details: String?,
            var checked: Boolean
    ) : DisplayItem() {
        var onCheckChListener: CompoundButton.OnCheckedChangeListener? = null
    }

    override fun bind(item: Any, position: Int) {
        // Any other item type leaves the holder with no model, so later toggles go nowhere.
        val model = item as? ServiceModel
        if (model != null) {
            currentModel = null

            // The switch listener is set once in init; no model is bound while isChecked is set
            // here, so the change is not forwarded to any onCheckChListener.
            binding.run {
                serviceTitle.text = model.title
                switchService.isChecked = model.checked
                currentModel = model
                // The progress indicator stays visible until onPageFinished; when details is null
                // no page loads and it is hidden here.
                loadingProgress.show()
                model.details?.let {
                    // The details string is loaded as HTML text in UTF-8 with no base URL.
                    shortDesc.loadDataWithBaseURL(
                            null,
                            it,
                            "text/html",
                            "utf-8",
                            null
                    )
                } ?: loadingProgress.hide()
            }
        } else {
            currentModel = null
        }
    }

    /**
     * Null while bind sets the switch state, so those changes are not forwarded.
     */
    private var currentModel: ServiceModel? = null

    /**
     * Reads currentModel when the change happens, so toggles reach the most recently bound model.
     */
    private val clickWrapper = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        currentModel?.onCheckChListener?.onCheckedChanged(buttonView, isChecked)
    }

    init {
        binding.run {
            shortDesc.run {
                // Transparent so the item's own background shows behind the description.
                setBackgroundColor(Color.TRANSPARENT)
                webChromeClient = WebChromeClient()
                webViewClient = object : WebViewClient() {
                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)
                    }
                    
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Makes the description visible once its content has loaded.
                        view?.visibility = View.VISIBLE
                        binding.loadingProgress.hide()
                    }
                }
            }
            // Set once for the holder's lifetime; bind changes only the model it forwards to.
            switchService.setOnCheckedChangeListener(clickWrapper)
        }
    }

    companion object
}
