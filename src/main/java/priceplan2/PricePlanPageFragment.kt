/*
 * Shows one page of a price plan screen, whose kind and FWA flag come from the fragment arguments
 * read in onCreate. onViewCreated creates an empty adapter. For paying and single pages it
 * attaches a pre-draw listener; other pages hide the payment panel. onResume rebuilds the whole
 * list on every resume, either from view model tariff items or from a dashboard notification plus
 * fee services. A trailing phone number row is carried over. The update and bind methods set the
 * buttons and fee label through the binding, so they need a live view.
 */
package priceplan2

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dashboard.viewholders.NotificationMapper
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.phone.observeLifecycle
import feature.modules.HubFeatureModule
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.databinding.FragmentPricePlanPageBinding
import navigation4.Router
import org.koin.android.ext.android.inject
import payment2.PhoneNumberViewHolder
import payment2.ServiceViewHolder

class PricePlanPageFragment : Fragment() {

    val viewModel: PricePlanViewModel by inject()
    private val translations: Translator by inject()
    val userRepository: Router by inject()

    /**
     * Stays null until onCreate parses the arguments. onResume throws if it is still null, for
     * example when the fragment was built without newInstance.
     */
    var pageType: PageType? = null
    /**
     * This flag is only read by updateMainButton, to hide the other-plan button. newInstance
     * always stores false.
     */
    var isFwa: Boolean = false

    var binding: FragmentPricePlanPageBinding by observeLifecycle()

    /**
     * Assigned in onViewCreated, which the lifecycle runs before onResume reads it.
     */
    lateinit var mAdapter: DisplayAdapter
    var spacing: Float = 0f

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The value is 14sp plus 8dp converted to pixels. At density 2 and font scale 1 this gives
        // 28 + 16 = 44 px.
        val topMarginPx =
            (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                resources.displayMetrics)
                    +
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                        resources.displayMetrics))
        spacing = topMarginPx
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // valueOf throws for any string that is not a constant name. newInstance stores
        // type.toString(), which for an enum is its name, so the value round-trips.
        arguments?.getString(KEY_DISPLAY_TYPE)?.let {
            pageType = PageType.valueOf(it)
        }
        isFwa = arguments?.getBoolean(KEY_IS_FWA) ?: false

        viewModel.currentText = getString(R.string.investing_shares_priceplan_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            FragmentPricePlanPageBinding.inflate(
                inflater,
                container,
                false,
            )
        // Kept in the delegated property so the later update and bind methods can reach the views.
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on each resume, so returning to the page reflects the current
        // dashboard. SINGLE_PAGE and ABOUT differ only in the flag passed to buildTariffItems.
        val items: MutableList<DisplayItem> =
            when (pageType) {
                PageType.SINGLE_PAGE -> viewModel.buildTariffItems(true)
                PageType.FOR_PAYING -> {
                    // A notification with context "priceplan" goes first when found. A null
                    // feeServices adds nothing. Each fee service defaults to connected when its
                    // flag is null, and its price falls back to "0 ₸".
                    val result = ArrayList<DisplayItem>()
                    val notification = NotificationMapper.findByContext(
                        "priceplan",
                        viewModel.getDashboard()?.notifications,
                    )
                    if (notification != null) {
                        result.add(NotificationMapper.toModel(notification, viewModel.router))
                    }
                    // Paid services already included in the subscription fee
                    result.addAll(
                        viewModel.getDashboard()?.feeServices?.map { data ->
                            ServiceViewHolder.ServiceModel(
                                id = data?.id.orEmpty(),
                                title = data?.product?.name.orEmpty(),
                                shortDescription = data?.product?.shortDescription.orEmpty(),
                                price = data?.product?.price?.text ?: "0 ₸",
                                service = data,
                                isConnected = data?.isConnected ?: true,
                            )
                        }?.toMutableList() ?: ArrayList(),
                    )
                    result
                }
                PageType.ABOUT -> viewModel.buildTariffItems(false)
                // A null page type fails here rather than showing an empty list.
                null -> throw IllegalArgumentException("not found type:$pageType")
            }

        // reversed().firstOrNull() is the adapter's current last row. If it is a phone number row,
        // it is appended to the end of the new list, so [A, B, Phone] refreshed into [X, Y]
        // becomes [X, Y, Phone]. On the first resume the adapter is empty and nothing is carried.
        mAdapter.items.reversed().firstOrNull()?.let {
            if (it is PhoneNumberViewHolder.PhoneNumberModel) {
                items.add(it)
            }
        }
        mAdapter.setItems(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Starts with an empty list, which onResume fills.
            mAdapter =
                DisplayAdapter(
                    rvConnectedServices,
                    viewHolderFactory = HubFeatureModule(),
                    mutableListOf(),
                )
            rvConnectedServices.adapter = mAdapter
            // With nested scrolling off, the list does not scroll on its own inside an enclosing
            // scroller.
            rvConnectedServices.isNestedScrollingEnabled = false

            when (pageType) {
                PageType.SINGLE_PAGE,
                PageType.FOR_PAYING,
                -> {
                    // Only the paying and single pages get this listener. Any other value,
                    // including a null type, hides the payment panel instead.
                    rvConnectedServices.viewTreeObserver.addOnPreDrawListener(
                        BottomPaymentPreDrawListener(
                            rvConnectedServices,
                            this@PricePlanPageFragment,
                            this,
                        ),
                    )
                }
                else -> {
                    clTpPayment.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The branches are checked in order, so a pending future plan wins. A share member with a
     * future plan therefore sees the cancel text. The FWA branch only hides the button; no branch
     * sets it visible again.
     */
    fun updateMainButton(data: OfferData) {
        binding.apply {
            val offer = data.futurePricePlan

            btnAnotherPricePlan.apply {
                when {
                    offer != null -> {
                        text = translations.translate("deferred_offer_cancel_priceplan")
                    }
                    viewModel.isShareMember() -> {
                        text = translations.translate("seb_leave_from_group")
                    }
                    data.isFmc -> {
                        text = translations.translate("configure_tarif")
                    }
                    isFwa -> {
                        visibility = View.GONE
                    }
                    else -> {
                        text = translations.translate("change_tarif")
                    }
                }
            }
        }
    }

    /**
     * The button shows only when an action exists. The map is built inside the click listener, so
     * the free resource id and the service sign and name are read from the view model at click
     * time. isReadyForChange is passed as "true" or "false", and a missing free resource becomes
     * an empty id.
     */
    fun updateActionButton(action: TelcoAction?) {
        binding.apply {
            btnPay.apply {
                if (action == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = action.name
                    setOnClickListener {
                        shareIt(
                            action.url,
                            hashMapOf(
                                USE_DIRECT_ACTION to action.isReadyForChange().toString(),
                                FREE_RESOURCE_ID_PARAM to viewModel.freeResource?.id.orEmpty(),
                                BLS_SERVICE_SIGN_PARAM to viewModel.serviceSign,
                                BLS_SERVICE_NAME_PARAM to viewModel.serviceName
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * This method drives the same btnPay as updateActionButton. Share membership hides it even
     * when an action exists. No click listener is set here, so any listener set earlier by
     * updateActionButton stays attached.
     */
    fun updateSecondaryButton(data: OfferData) {
        binding.apply {
            val isMemberShare = viewModel.isShareMember()
            btnPay.apply {
                when {
                    isMemberShare -> {
                        visibility = View.GONE
                    }
                    data.action == null -> {
                        visibility = View.GONE
                    }
                    else -> {
                        visibility = View.VISIBLE
                        text = data.action?.name
                    }
                }
            }
        }
    }

    fun bindSubscriptionFee(data: OfferData) {
        binding.apply {
            // A colon is appended to the translated label. A missing fee leaves tvAmount empty,
            // because setText(null) shows nothing.
            tvAmountLabel.text = "${translations.translate("for_paying")}:"
            tvAmount.text = data.subscriptionFee?.value?.text
        }
    }

    /**
     * Constants are stored by name in the arguments and parsed back with valueOf, so renaming one
     * changes what onCreate can read.
     */
    enum class PageType {
        FOR_PAYING,
        ABOUT,
        SINGLE_PAGE,
    }

    companion object Factory {
        private const val KEY_DISPLAY_TYPE = "display_type"
        private const val KEY_IS_FWA = "is_fwa"

        /**
         * This is the only creation path here, and it always sets the FWA flag to false.
         */
        fun newInstance(type: PageType) =
            PricePlanPageFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_DISPLAY_TYPE, type.toString())
                    putBoolean(KEY_IS_FWA, false)
                }
            }
    }
}
