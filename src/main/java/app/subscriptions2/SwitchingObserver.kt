package app.subscriptions2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.history.HistoryFragment
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import app.phone.SelectorMapper
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment
import app.jalvolor.TransportPaymentFragment
import my.beeline.hub.analytics.TransportMetricEnums as AnalyticsEvent
import formatting.MoneyFormatter
import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.mnp.qrscanner.MNPQRScannerFragment
import my.beeline.selfservice.ui.order.OrderStatusEvent
import my.beeline.selfservice.ui.order.OrderStatusFragment
import my.beeline.hub.ui.main.detailz.pager.v2.detailing.simple.TransactionDetailFragment
import com.zalderio.flycommons.PayByBalanceCallback
import tracking.buildEventParams

/**
 * One observer type serving several screens; kind selects the branch and fragment must be the
 * class that branch casts to, or onChanged throws ClassCastException.
 */
class SwitchingObserver<T>(val kind: Int, val fragment: Fragment) : Observer<T?> {
	override fun onChanged(data: T?) {
		when (kind) {
			0 -> {
				val event = data as Event<*>?
				if (event != null) {
					// A status already handled yields null and is skipped.
					val status = event.getContentIfNotHandled() as Status?
					if (status != null) {
						val detailFragment = fragment as TransactionDetailFragment
						when (status) {
							Status.LOADING -> {
								val binding = detailFragment.binding
								binding.emptyView.visibility = View.GONE
								binding.progressView.visibility = View.VISIBLE
							}
							// Error and success both only hide the progress view; the empty view
							// stays hidden.
							Status.ERROR, Status.SUCCESS -> detailFragment.binding.progressView.visibility = View.GONE
						}
					}
				}
			}
			1 -> {
				val resource = data as Resource<*>
				val payFragment = fragment as PayByBalanceCallback
				when (resource.status) {
					Status.LOADING -> payFragment.viewModel.showLoading()
					Status.SUCCESS -> {
						payFragment.viewModel.showContent()
						val list = resource.data as List<*>?
						val regions = payFragment.regions
						// A null list keeps the current regions, which are still added again to
						// the view model below.
						if (list != null) {
							regions.clear()
							payFragment.viewModel.regions.clear()
							regions.addAll(SelectorMapper.toSelectorModels(list, false))
						}
						payFragment.viewModel.regions.addAll(regions)
						// Falls back to the default region when none is saved yet
						val editorModel = payFragment.viewModel
						val preferences = editorModel.preferences
						var region = preferences.dorteDorRegion
						// A region saved earlier wins; the default is stored so later loads find
						// it.
						if (region == null) {
							preferences.dorteDorRegion = editorModel.defaultRegion
							region = editorModel.defaultRegion
						}
						payFragment.viewModel.selectRegion(region)
					}
					Status.ERROR -> {
						payFragment.viewModel.showError()
						val errorReporter = payFragment.errorReporter
						val context = payFragment.requireContext()
						// The exception is passed even when null, unlike the transport branch.
						errorReporter.handleError(context, resource.exception, false)
					}
				}
			}
			2 -> {
				val resource = data as Resource<*>
				val paymentFragment = fragment as TransportPaymentFragment
				when (resource.status) {
					Status.LOADING -> {
						paymentFragment.viewModel.showLoading()
						// Disables paying while the request is in flight; success and error both
						// enable it again.
						paymentFragment.viewModel.isPayEnabled.set(false)
						val tracker = paymentFragment.analyticsTracker
						val eventId = AnalyticsEvent.PAY_CLICK.id
						val regionCode = paymentFragment.preferences.userRegion?.code
						tracker.logEvent(
							eventId,
							buildEventParams(regionCode, paymentFragment.binding.numberInput.text.toString(), "sms_bus")
						)
					}
					Status.SUCCESS -> {
						paymentFragment.viewModel.showContent()
						paymentFragment.viewModel.isPayEnabled.set(true)
						val viewModel = paymentFragment.viewModel
						val rate = resource.data as RateTransportResponse?
						if (rate?.status == "1") {
							val model = TransportFormModel.SMSAndOnayPayTransportModel()
							model.amount = rate.amount
							model.city = rate.city.toString()
							model.company = rate.company.toString()
							// The number is stripped of formatting before it is sent on.
							model.num = MoneyFormatter.stripFormatting(viewModel.number)
							model.type = viewModel.type
							viewModel.transportModel.postValue(Event(model))
						} else if (rate?.status == "3") {
							val zoneCount = rate.zoneCount
							if (zoneCount != null) {
								viewModel.zoneCountEvent.postValue(Event(zoneCount.toInt()))
							}
						} else {
							viewModel.errorEvent.postValue(Event(ErrorType.GENERIC_ERROR))
						}
						// Success is logged for every response, including ones that end in the
						// generic error above.
						paymentFragment.analyticsTracker.logEvent(AnalyticsEvent.PAY_CLICK_SUCCESS.id)
					}
					Status.ERROR -> {
						paymentFragment.viewModel.showError()
						paymentFragment.viewModel.isPayEnabled.set(true)
						val exception = resource.exception
						if (exception != null) {
							val errorReporter = paymentFragment.errorReporter
							val context = paymentFragment.requireContext()
							errorReporter.handleError(context, exception, false)
						}
						paymentFragment.analyticsTracker.logEvent(AnalyticsEvent.PAY_CLICK_ERROR.id)
					}
				}
			}
			// Consumes the event so it is not handled twice, but the settings map itself goes
			// unused.
			3 -> if ((data as Event<*>).getContentIfNotHandled() as LinkedHashMap<*, *>? != null) {
				// The received settings are not applied to the form
				fragment as TransportStatusFragment
			}
			4 -> MNPQRScannerFragment.handleIccidResult(fragment as MNPQRScannerFragment, data as Result)
			5 -> OrderStatusFragment.handleStatusEvent(fragment as OrderStatusFragment, data as OrderStatusEvent)
			else -> {
				@Suppress("UNCHECKED_CAST")
				val page = (data as Event<*>).getContentIfNotHandled() as ArrayList<Any>?
				if (page != null) {
					val historyFragment = fragment as HistoryFragment
					// Drops the trailing item before the next page is appended
					val adapter = historyFragment.adapter
					if (adapter != null) {
						val items = adapter.items
						// Removes the trailing item when the list is non-empty; with an empty list
						// last is -1 and nothing is removed.
						val last = items.size - 1
						if (last >= 0) {
							items.removeAt(last)
							adapter.notifyItemRemoved(last)
							adapter.notifyItemRangeChanged(last, items.size)
						}
					}
					// An empty page marks the end of the history so no further page is requested.
					if (page.isNotEmpty()) {
						val pageAdapter = historyFragment.adapter
						if (pageAdapter != null) {
							val items = pageAdapter.items
							items.addAll(page)
							// Signals only the final position, although several items may have
							// been added.
							pageAdapter.notifyItemInserted(items.size - 1)
						}
						// scrollListener must be set before a page arrives, otherwise this throws.
						val scrollListener = historyFragment.scrollListener!!
						scrollListener.isLoading = false
					} else {
						val scrollListener = historyFragment.scrollListener!!
						scrollListener.isLastPage = true
					}
				}
			}
		}
	}

}
