/*
 * Fragment that shows one page of price-plan data in a RecyclerView, with its content chosen by a
 * display type read from its arguments. onAttach computes a pixel spacing, onCreate parses the
 * type, and onCreateView stores the binding. onViewCreated builds an empty adapter and, for
 * SINGLE_PAGE and FOR_PAYING, attaches PricePlanPreDrawListener. onResume then fills the list.
 * That listener reads viewModel, mAdapter, mBinding and extraSpacing and calls the three bind
 * methods, which set the buttons and fee labels from an OfferData.
 */
package priceplan

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.phone.observeLifecycle
import app.display.DisplayAdapter
import app.display.DisplayItem
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.FragmentPricePlanPageBinding
import app.dashboard.viewholders.NotificationMapper
import org.koin.android.ext.android.inject
import priceplanholders.PricePlanHolderFactory
import app.services.ui3.PaymentViewHolder
import app.services.ui3.ServiceViewHolder

class PricePlanPageFragment : Fragment() {

    val viewModel: PricePlanViewModel by inject()
    private val localizer: Translator by inject()
    /**
     * Stays null when the arguments carry no "display_type", and onResume then throws.
     */
    private var displayType: DisplayType? = null
    var mBinding: FragmentPricePlanPageBinding by observeLifecycle()
    /**
     * Created in onViewCreated, which runs before onResume reads it.
     */
    lateinit var mAdapter: DisplayAdapter
    /**
     * Pixel sum set in onAttach. The pre-draw listener multiplies it by viewModel.itemPadding.
     */
    var extraSpacing = 0f

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Converts 14sp here and 8dp below to pixels. For example, at density 2 and font scale 1
        // these are 28px and 16px, so extraSpacing is 44.
        val titleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        val bodyTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
        extraSpacing = titleTextSize + bodyTextSize
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("display_type")?.let {
            // valueOf throws IllegalArgumentException for any string that is not exactly one of
            // the three enum constant names.
            displayType = DisplayType.valueOf(it)
        }
        viewModel.loadingMessage = getString(R.string.loading_message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPricePlanPageBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so coming back to the page refreshes the list from current
        // view-model data.
        val pricePlanItems = when (displayType) {
            DisplayType.SINGLE_PAGE -> {
                viewModel.buildItems(true)
            }
            DisplayType.FOR_PAYING -> {
                // Future price plan notification first, then the fee services
                val items = ArrayList<DisplayItem>()
                // Looks up the "future_priceplan" notification among the dashboard notifications,
                // which may be null.
                val notification = NotificationMapper.findNotification(
                    "future_priceplan",
                    viewModel.dashboardRepository.dashboard?.notifications
                )
                if (notification != null) {
                    // Added only when found, so the list starts with this notification or with the
                    // first fee service.
                    items.add(NotificationMapper.toDisplayItem(notification, viewModel.translator))
                }
                // A null entry in feeServices still yields a row: empty id, name and description,
                // price "0 ₸" and connected true. A null feeServices list adds nothing.
                items.addAll(
                    viewModel.dashboard?.feeServices?.map { data ->
                        ServiceViewHolder.ServiceViewModel(
                            data?.id ?: "",
                            data?.product?.name ?: "",
                            data?.product?.shortDescription ?: "",
                            data?.product?.price?.text ?: "0 \u20b8",
                            data,
                            data?.isConnected ?: true
                        )
                    }?.toMutableList() ?: ArrayList()
                )
                items
            }
            DisplayType.ABOUT -> {
                viewModel.buildItems(false)
            }
            else -> {
                // A null displayType also lands here, because a when over a nullable enum sends
                // null to else.
                throw IllegalArgumentException("not found type:$displayType")
            }
        }
        // The cast yields null unless the current last row is the summary row the pre-draw
        // listener appended. That row is copied into the new list so setItems does not drop it.
        val lastItem = mAdapter.items.toList().lastOrNull() as? PaymentViewHolder.PaymentViewModel2
        if (lastItem != null) {
            pricePlanItems.add(lastItem)
        }
        mAdapter.setItems(pricePlanItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with no items. onResume, which runs after this, supplies them.
        mAdapter = DisplayAdapter(
            recyclerView = mBinding.recyclerView,
            displayViewHolders = PricePlanHolderFactory(25),
            items = ArrayList<DisplayItem>()
        )
        val binding = mBinding
        with(binding.recyclerView) {
            adapter = this@PricePlanPageFragment.mAdapter
            setNestedScrollingEnabled(false)
            when (displayType) {
                DisplayType.SINGLE_PAGE, DisplayType.FOR_PAYING -> {
                    // The listener measures the laid-out views once, before the first draw, to
                    // choose between the full header and the appended summary row.
                    viewTreeObserver.addOnPreDrawListener(
                        PricePlanPreDrawListener(
                            recyclerView = this,
                            binding = binding,
                            fragment = this@PricePlanPageFragment
                        )
                    )
                }
                else -> {
                    // For ABOUT, contentLayout is hidden and no pre-draw listener is added, so the
                    // bind methods are not reached from this path.
                    binding.contentLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets the positive button label from the first matching case: a pending future plan, then
     * group membership, then an FMC offer, then the default change label.
     */
    fun bindTitle(offerData: OfferData) {
        with(mBinding) {
            val futurePricePlan = offerData.futurePricePlan
            positiveButton.text = when {
                futurePricePlan != null -> {
                    localizer.translate("deferred_offer_cancel_priceplan")
                }
                viewModel.isMember() -> {
                    localizer.translate("seb_leave_from_group")
                }
                offerData.isFmc -> {
                    localizer.translate("configure_tarif")
                }
                else -> {
                    localizer.translate("change_tarif")
                }
            }
        }
    }

    /**
     * Hides the negative button for group members or when the offer has no action. Otherwise it
     * shows the button labelled with the action name.
     */
    fun bindActionButton(offerData: OfferData) {
        with(mBinding) {
            when {
                viewModel.isMember() -> {
                    negativeButton.visibility = View.GONE
                }
                offerData.action == null -> {
                    negativeButton.visibility = View.GONE
                }
                else -> {
                    negativeButton.visibility = View.VISIBLE
                    negativeButton.text = offerData.action?.name
                }
            }
        }
    }

    /**
     * Shows the translated "for_paying" text followed by a colon. The title gets the fee text, or
     * null text when the offer has no subscription fee value.
     */
    fun bindFeeLabel(offerData: OfferData) {
        with(mBinding) {
            messageView.text = String.format("%s:", localizer.translate("for_paying"))
            titleView.text = offerData.subscriptionFee?.value?.text
        }
    }

    /**
     * The constant names are the strings expected under the "display_type" argument.
     */
    enum class DisplayType {
        FOR_PAYING,
        ABOUT,
        SINGLE_PAGE
    }

    companion object
}
