/*
 * Shows one notification page and starts its loading when the view is created. `onViewCreated`
 * subscribes to the view model's page resource and then passes `suffix` to `init`, which triggers
 * the load. On success the handler fills up to four text views, decides whether the divider shows
 * and builds two lists, one for invoices and one for action buttons. On error the resource goes to
 * the injected exception handler.
 */
package my.beeline.hub.ui.b2b.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import my.beeline.hub.data.converter.InvoicesConverter
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.notification.NotificationPage
import my.beeline.hub.databinding.FragmentNotificationBinding
import my.beeline.hub.ui.b2b.notification.viewholders.factory.BillViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.base.handleException
import my.beeline.hub.ui.common.buttons.factory.ActionConverter
import my.beeline.hub.ui.common.buttons.factory.GroupButtonsViewHolderFactory
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NotificationB2BFragment : BaseFragment() {

    /**
     * This is read only in `onViewCreated`, so it must be set before the view is created. A later
     * change is never sent to the view model.
     */
    var suffix = ""
    /**
     * This is recomputed for every successful page. It becomes true when any of the two titles or
     * two paragraphs is non-null, and it is used only to decide whether the divider shows.
     */
    private var hasContent = false

    /**
     * `sharedViewModel` scopes this to the host activity, so the same instance, and its last
     * loaded page, can be shared with other fragments of that activity.
     */
    private val viewModel: NotificationB2BViewModel by sharedViewModel()
    private val exceptionHandler: ExceptionHandler by inject()

    private var mBinding: FragmentNotificationBinding by autoCleaned()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNotificationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to `viewLifecycleOwner` removes it when the view is destroyed, so a
        // page that arrives later never touches a binding that has been cleared.
        viewModel.notificationPageResourse.observe(viewLifecycleOwner, ::handleNotificationResource)

        // Every call posts a new request, so each time the view is recreated the page is fetched
        // again.
        viewModel.init(suffix)
    }

    private fun handleNotificationResource(resource: Resource<NotificationPage>) {
        when (resource.status) {
            // A success with null `data` changes nothing, so the views keep what they showed
            // before.
            Status.SUCCESS -> {
                resource.data?.let {
                    // The flag is reset first so that text from an earlier page cannot keep the
                    // divider visible.
                    hasContent = false
                    val firstTitle = it.firstTitle
                    val firstPara = it.firstParagraph
                    // Each text view is hidden when its field is null and is otherwise shown with
                    // that text. The same pattern is repeated for the other three fields.
                    mBinding.titleTv.isVisible = firstTitle != null
                    firstTitle?.let {
                        hasContent = true
                        mBinding.titleTv.text = it
                    }
                    mBinding.contentTv.isVisible = firstPara != null
                    firstPara?.let { notNullPara ->
                        hasContent = true
                        mBinding.contentTv.text = notNullPara
                    }

                    val secondTitle = it.secondTitle
                    val secondPara = it.secondParagraph
                    mBinding.titleSecondTv.isVisible = secondTitle != null
                    secondTitle?.let { notNullTitle ->
                        hasContent = true
                        mBinding.titleSecondTv.text = notNullTitle
                    }
                    mBinding.contentSecondTv.isVisible = secondPara != null
                    secondPara?.let { notNullPara ->
                        hasContent = true
                        mBinding.contentSecondTv.text = notNullPara
                    }

                    // Only an invoice list that is present and explicitly empty hides the divider
                    val hasBill =
                        it.invoiceList?.let { invoiceList -> invoiceList.invoices?.size != 0 }
                            ?: true
                    // The divider only shows when at least one title or paragraph of this page was
                    // set and the bill list is not known to be empty.
                    mBinding.divider.isVisible = hasContent && hasBill

                    // Both adapters are built anew for each successful page instead of updating
                    // the existing ones.
                    mBinding.rvBill.adapter = DisplayAdapter(
                        mBinding.rvBill,
                        BillViewHolderFactory(),
                        InvoicesConverter.convert(it.invoiceList)
                    )
                    mBinding.rvButtons.adapter = DisplayAdapter(
                        mBinding.rvButtons,
                        GroupButtonsViewHolderFactory(),
                        ActionConverter.convertActions(it.actions).toMutableList()
                    )
                }
            }

            // On error the text views and lists are left as they were, and only the handler
            // reacts.
            Status.ERROR -> {
                val context = requireContext()
                exceptionHandler.handleException(resource, context)
            }

            else -> Unit
        }
    }
}
