/*
 * Routes each LiveData update to one of several screens, with the handling chosen by the integer
 * kind given at construction. The kind fixes both how the value is cast and which fragment type
 * the held fragment is cast to, so a mismatched pair throws ClassCastException on the first
 * update. Kinds 0, 3 and the default unwrap an Event and act only on non-null content, while kinds
 * 2, 4 and 5 pass the raw value to the target fragment.
 */
package app.subscriptions2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.history.HistoryFragment
import my.beeline.hub.utils.Event
import app.phone.SelectorMapper
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment
import app.jalvolor.TransportPaymentFragment
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.mnp.qrscanner.MNPQRScannerFragment
import my.beeline.selfservice.ui.order.OrderStatusEvent
import my.beeline.selfservice.ui.order.OrderStatusFragment
import my.beeline.hub.ui.main.detailz.pager.v2.detailing.simple.TransactionDetailFragment
import com.zalderio.flycommons.PayByBalanceCallback

class SwitchingObserver<T>(val kind: Int, val fragment: Fragment) : Observer<T?> {
	override fun onChanged(data: T?) {
		when (kind) {
			// Kind 0 toggles the transaction detail progress view: loading hides the empty view
			// and shows progress, while error and success only hide progress.
			0 -> {
				val event = data as Event<*>?
				if (event != null) {
					val status = event.getContentIfNotHandled() as Status?
					if (status != null) {
						val detailFragment = fragment as TransactionDetailFragment
						when (status) {
							Status.LOADING -> {
								val binding = detailFragment.binding
								binding.emptyView.visibility = View.GONE
								binding.progressView.visibility = View.VISIBLE
							}
							Status.ERROR, Status.SUCCESS -> detailFragment.binding.progressView.visibility = View.GONE
						}
					}
				}
			}
			// Kind 1 drives the pay-by-balance view model from the Resource status: loading,
			// content with regions, or error.
			1 -> {
				val resource = data as Resource<*>
				val payFragment = fragment as PayByBalanceCallback
				when (resource.status) {
					Status.LOADING -> payFragment.viewModel.showLoading()
					Status.SUCCESS -> {
						payFragment.viewModel.showContent()
						val list = resource.data as List<*>?
						val regions = payFragment.regions
						// A null list keeps the current regions, which replace the view model's
						// list below.
						payFragment.viewModel.regions.clear()
						if (list != null) {
							regions.clear()
							regions.addAll(SelectorMapper.toSelectorModels(list, false))
						}
						// After this, the view model holds the same region entries as the
						// fragment's list.
						payFragment.viewModel.regions.addAll(regions)
						// Falls back to the default region when none is saved yet
						val editorModel = payFragment.viewModel
						val preferences = editorModel.preferences
						var region = preferences.dorteDorRegion
						if (region == null) {
							preferences.dorteDorRegion = editorModel.defaultRegion
							region = editorModel.defaultRegion
						}
						payFragment.viewModel.selectRegion(region)
					}
					Status.ERROR -> {
						// The screen switches to its error state before the exception is reported.
						payFragment.viewModel.showError()
						val errorReporter = payFragment.errorReporter
						val context = payFragment.requireContext()
						errorReporter.handleError(context, resource.exception, false)
					}
				}
			}
			2 -> (fragment as TransportPaymentFragment).onAccountDetailsResult(data as Resource<*>)
			3 -> if ((data as Event<*>).getContentIfNotHandled() as LinkedHashMap<*, *>? != null) {
				// The received settings are not applied to the form
				fragment as TransportStatusFragment
			}
			// Kinds 4 and 5 hand the fragment and the value to handlers called through each
			// fragment's class.
			4 -> MNPQRScannerFragment.handleIccidResult(fragment as MNPQRScannerFragment, data as Result<*>)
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
						// With 10 items, last is 9 and that item goes; an empty list gives -1, so
						// nothing is removed.
						val last = items.size - 1
						if (last >= 0) {
							items.removeAt(last)
							adapter.notifyItemRemoved(last)
							adapter.notifyItemRangeChanged(last, items.size)
						}
					}
					// A non-empty page clears the loading flag, while an empty page marks the last
					// page as reached.
					if (page.isNotEmpty()) {
						val pageAdapter = historyFragment.adapter
						if (pageAdapter != null) {
							val items = pageAdapter.items
							items.addAll(page)
							// Signals the whole range of appended items.
							pageAdapter.notifyItemRangeInserted(items.size - page.size, page.size)
						}
						// The non-null assertion throws if the scroll listener has not been set.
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
