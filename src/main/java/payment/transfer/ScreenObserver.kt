/*
 * Observes LiveData values for one of two screens chosen by type. For type 0, an operator event on
 * the payment screen updates the title, amount limits and special flag, loads the operator image,
 * and fills in the amount from a pending repeat payment once. For any other type, a resource on a
 * web view screen drives the loading state and renders the product's accordion sections as HTML.
 */
package payment.transfer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import app.phone.roundToCents
import app.webview3.WebViewFragment
import coil.imageLoader
import coil.request.ImageRequest
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.velviVia.service.OperatorModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status

class ScreenObserver(
    val type: Int,
    val fragment: Fragment,
) : Observer<Any> {

    override fun onChanged(event: Any) {
        when (type) {
            // The operator is applied only when getContentIfNotHandled returns a value.
            0 -> (event as Event<OperatorModel?>).getContentIfNotHandled()?.let {
                (fragment as PhonePaymentFragment).apply {
                    // The pay button is disabled whenever a new operator arrives.
                    binding.payButton.isEnabled = false
                    binding.operatorTitleTextView.text = it.name
                    viewModel.selectedId = it.id.toString()
                    viewModel.setAmountLimits(it.minValue, it.maxValue)
                    // Only an operator whose id reads "200" sets the special flag; any other id
                    // clears it.
                    viewModel.isSpecialOperator.set(
                        when (it.id.toString()) {
                            "200" -> true
                            else -> false
                        }
                    )
                    // Clears the old logo first so it is not shown while the new image loads.
                    binding.operatorImageView.setImageDrawable(null)
                    binding.operatorImageView.context.run {
                        ImageRequest.Builder(this).run {
                            data(it.image)
                            target(ImageLoadTarget(this@apply))
                            build()
                        }.also {
                            imageLoader.enqueue(it)
                        }
                    }
                    // A pending repeat amount is written once and then cleared, so later operator
                    // events do not overwrite what the user has typed.
                    repeatModel?.amount?.let {
                        binding.amountInputEditText.setText(it.toDouble().roundToCents().toString())
                        repeatModel = null
                    }
                }
            }
            else -> {
                val resource = event as Resource<OfferData>
                (fragment as WebViewFragment).apply {
                    when (resource.status) {
                        Status.LOADING -> viewModel.onLoading()
                        Status.SUCCESS -> {
                            viewModel.onLoaded()
                            resource.data?.let { data ->
                                var html = ""
                                for (accordeon in data.product?.accordeons.orEmpty()) {
                                    // Each # is escaped as %23 because loadData treats the string
                                    // as a data URL, where # would start a fragment and cut off
                                    // the rest of the content.
                                    val name = accordeon.name?.replace("#", "%23") ?: ""
                                    // Each section adds a bold title and a div with its content; a
                                    // null name or null content becomes empty text.
                                    html += "<p><b>" + name + "</b><p><div>" +
                                        (accordeon.content?.replace("#", "%23") ?: "") + "</div>"
                                }
                                binding.webView.loadData(html, "text/html; charset=utf-8", "UTF-8")
                            }
                        }
                        Status.ERROR -> {
                            viewModel.onLoadFailed()
                            errorReporter.showError(requireContext(), resource.message, false)
                        }
                    }
                }
            }
        }
    }
}
