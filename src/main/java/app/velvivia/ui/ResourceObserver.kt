/*
 * Routes LiveData values to one of several fragments by the kind number given at construction.
 * Kinds 0, 1 and 2 forward the value to a method of the owner fragment. Any other kind handles a
 * page of history results here: it groups items under headings, advances the view model's page,
 * and shows the list, a no-connection view or a reported error. Owner and value are both cast
 * unchecked, so they must match the kind or a ClassCastException is thrown.
 */
package app.velvivia.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.history.HistoryFragment
import my.beeline.hub.data.models.velviVia.history.CategoryModel
import my.beeline.hub.data.models.velviVia.history.HistoryResponseItem
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.network.NetworkException
import my.beeline.selfservice.ui.changesim.old.ChangeSimEvent
import my.beeline.selfservice.ui.changesim.old.startunauthorized.ChangeSimStartUnauthorizedFragment
import okhttp3.ResponseBody
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import retrofit2.HttpException
import app.jalvolor.TransportPaymentFragment
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ResourceObserver(val kind: Int, val owner: Fragment) : Observer<Any?> {
	override fun onChanged(result: Any?) {
		when (kind) {
			0 -> (owner as PaymentRepeatFragment).handleServiceResource(result as Resource<ServiceById?>)
			1 -> (owner as TransportPaymentFragment).onAccountNumberResult(result as Resource<ResponseBody?>)
			2 -> {
				val event: ChangeSimEvent.Unauthorized = result as ChangeSimEvent.Unauthorized
				val f = owner as ChangeSimStartUnauthorizedFragment
				f.onEvent(event)
			}
			else -> {
				val res: Resource<List<HistoryResponseItem>?> = result as Resource<List<HistoryResponseItem>?>
				val f = owner as HistoryFragment
				when (res.status) {
                    Status.LOADING -> {
                        f.binding.historyList.visibility = View.GONE
                        f.binding.noConnectionView.visibility = View.GONE
                    }
                    Status.SUCCESS -> {
                        val vm = f.historyViewModel
                        vm.prepareItems()
                        val list = res.data
                        // On the first page the heading tracker is cleared so the first item gets
                        // a heading. On later pages it carries over, so a page that continues the
                        // last group adds no new heading.
                        if (vm.page == 0) {
                            vm.pendingQuery = null
                        }
                        try {
                            val elements = arrayListOf<Any?>()
                            list?.forEach { element->
                                val approvedAt = element.approvedAt
                                val dateStr = vm.datePattern
                                val calendar = Date()
                                // approvedAt is set as the millisecond time of a fresh Date.
                                calendar.time = approvedAt
                                val sdf = SimpleDateFormat(dateStr, Locale.ROOT)
                                val formattedDate = sdf.format(calendar)
                                // The formatted text is split on whitespace: the first part is the
                                // heading key and the second goes into the item. Example: "A B"
                                // gives heading "A" and item text "B". A pattern with no
                                // whitespace makes pair[1] throw, and the catch posts
                                // GENERIC_ERROR instead of items.
                                val pair = formattedDate.split(Regex("\\s"))
                                val time = pair[0]
                                val dateOnly = pair[1]

                                // A category heading is added whenever the first part changes
                                if (vm.pendingQuery == null || vm.pendingQuery != time) {
                                    elements.add(CategoryModel(time))
                                    vm.pendingQuery = time
                                }
                                elements.add(vm.toHistoryItem(element, dateOnly))
                            }
                            // A non-empty result advances the page, and an empty first page sets
                            // loading to true; the element list is posted either way.
                            if (elements.size > 0) {
                                vm.page = vm.page+1
                            } else if (vm.page == 0) {
                                vm.loading.set(true)
                            }
                            vm.itemsState.postValue(Event(elements))
                        } catch (e: Exception) {
                            vm.messageEvent.postValue(Event(TransferResult.GENERIC_ERROR))
                        }
                        // The list is made visible even when the catch ran.
                        f.binding.historyList.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        f.historyViewModel.hideLoading()
                        // Removes the adapter's last item, if any; the range change is given the
                        // new item count.
                        f.adapter?.apply {
                            val lastIndex = items.size - 1
                            if (lastIndex >= 0) {
                                items.removeAt(lastIndex)
                                notifyItemRemoved(lastIndex)
                                notifyItemRangeChanged(lastIndex, items.size)
                            }
                        }
                        // Resetting this flag lets the paginator trigger another load; paginator
                        // must be non-null here.
                        f.paginator!!.loadMoreTriggered = false
                        val ex = res.exception
                        if (ex != null) {
                            // Network-type failures show the no-connection view and other
                            // exceptions are reported through the router. A null exception does
                            // neither.
                            if (ex is HttpException || ex is ConnectException || ex is UnknownHostException
                                || ex is NetworkException
                            ) {
                                f.binding.noConnectionView.visibility = View.VISIBLE
                            } else {
                                f.router.value.reportThrowable(f.requireContext(), ex, false)
                            }
                        }
                    }
				}
			}
		}
	}
}
