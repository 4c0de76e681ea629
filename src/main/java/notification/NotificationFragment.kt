/*
 * Loads a notification page through an activity-scoped NotificationViewModel and renders it: up to
 * two title/paragraph pairs, a divider, a bill list and a row of action buttons. On view creation,
 * the fragment copies its suffix into the view model's filter, posts a one-shot Event on
 * mutablePage, and observes pages. Each Resource delivered to pages goes to onPageLoaded. A
 * success fills the bound views and rebuilds both RecyclerView adapters, and an error is handed to
 * the injected ErrorReporter. The binding is held through observeLifecycle, and the text flag
 * pendingRefresh is shared between the four text blocks and the divider decision.
 */
package notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import app.phone.observeLifecycle
import my.beeline.hub.data.converter.InvoicesConverter
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.notification.NotificationPage
import my.beeline.hub.databinding.FragmentNotificationBinding
import my.beeline.hub.ui.b2b.notification.viewholders.factory.BillViewHolderFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import telco.SingleActionDelegate
import telco.TelcoActionGrouper

class NotificationFragment : Fragment() {
    internal var mBinding: FragmentNotificationBinding by observeLifecycle()
    /**
     * The view model is scoped to the activity, so every fragment in the same activity shares its
     * filter and pages.
     */
    private val activityViewModel: NotificationViewModel by viewModel(ownerProducer = { requireActivity() })
    internal val sessionViewModel by inject<ErrorReporter>()
    var pendingRefresh: Boolean = false
    var suffix: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentNotificationBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is typed Any?, so each value is cast to Resource<*>; a value of any other
        // type would throw ClassCastException here.
        activityViewModel.pages.observe(viewLifecycleOwner, Observer<Any?> { onPageLoaded(it as Resource<*>) })

        activityViewModel.apply {
            // The filter is assigned before the Event is posted, so whatever reacts to mutablePage
            // sees the current suffix.
            this.filter = this@NotificationFragment.suffix
            mutablePage.postValue(Event(Unit))
        }
    }

    internal fun onPageLoaded(resource: Resource<*>) {
        when (resource.status) {
            // Loading changes nothing on screen.
            Status.LOADING -> {
            }

            Status.SUCCESS -> {
                // A null page is ignored, and the views keep whatever they showed before.
                val response = resource.data as NotificationPage?
                if (response != null) {
                    val t1 = response.firstTitle
                    val p1 = response.firstParagraph
                    val b = mBinding
                    // The flag is reset, then set by each text block that is shown, so it ends up
                    // true if any of the four texts is non-null.
                    pendingRefresh = false

                    if (t1 != null) {
                        pendingRefresh = true
                        b.titleTv.setText(t1)
                        b.titleTv.setVisibility(View.VISIBLE)
                    } else {
                        b.titleTv.setVisibility(View.GONE)
                    }

                    if (p1 != null) {
                        pendingRefresh = true
                        b.contentTv.setText(p1)
                        b.contentTv.setVisibility(View.VISIBLE)
                    } else {
                        b.contentTv.setVisibility(View.GONE)
                    }

                    val t2 = response.secondTitle
                    val p2 = response.secondParagraph

                    if (t2 != null) {
                        pendingRefresh = true
                        b.titleSecondTv.setText(t2)
                        b.titleSecondTv.setVisibility(View.VISIBLE)
                    } else {
                        b.titleSecondTv.setVisibility(View.GONE)
                    }

                    if (p2 != null) {
                        pendingRefresh = true
                        b.contentSecondTv.setText(p2)
                        b.contentSecondTv.setVisibility(View.VISIBLE)
                    } else {
                        b.contentSecondTv.setVisibility(View.GONE)
                    }

                    val invoice = response.invoiceList
                    // The list counts as empty only when invoiceList and its invoices are both
                    // non-null and the size is 0. With a null invoiceList or null invoices,
                    // size?.==0 gives false, so isListEmpty is false.
                    val isListEmpty = invoice != null && invoice.invoices?.size == 0

                    // Shown only when some text is present and the invoice list is not known to be empty
                    b.divider.setVisibility(when {
                        // For example, only firstTitle set and an invoice list with 0 invoices
                        // gives true && !true, so the divider is GONE. The same title with a null
                        // invoiceList gives VISIBLE.
                        pendingRefresh && !isListEmpty -> View.VISIBLE
                        else -> View.GONE
                    })

                    // The bills are shown by the built bill row factory, as the B2B
                    // notification screen shows them.
                    val invoiceDelegate = BillViewHolderFactory()
                    val invoiceItems = InvoicesConverter.convert(invoice)
                    // A new adapter is built on every successful page, so earlier bill rows are
                    // dropped rather than merged.
                    b.rvBill.adapter = my.beeline.hub.ui.common.adapter.DisplayAdapter(b.rvBill, invoiceDelegate, invoiceItems)

                    val actionDelegate = SingleActionDelegate(25)
                    // The cast changes only the static type, and its elements are not checked at
                    // runtime. A non-DisplayItem element would fail only when the adapter reads
                    // it.
                    @Suppress("UNCHECKED_CAST")
                    val actionItems = TelcoActionGrouper.groupActionsWithDefaults(response.actions).toMutableList() as MutableList<DisplayItem>
                    b.rvButtons.adapter = DisplayAdapter(b.rvButtons, actionDelegate, actionItems)
                }
            }

            // The false flag is passed unchanged to reportThrowable, along with the possibly null
            // exception.
            Status.ERROR -> sessionViewModel.reportThrowable(
                requireContext(),
                resource.exception,
                false
            )
        }
    }
}
