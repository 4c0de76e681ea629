/*
 * Binds a home-internet price plan card to its views, taking data from a SubscriptionFeeModel. The
 * constructor looks up every child view once into an FttbPlanBinding, failing fast if any is
 * missing. Each bind call fills the title, prices, discount, amount, included-services list and
 * speed block. It also rewires the expand/collapse button, so the most recent item bound decides
 * what the card shows.
 */
package app.priceplan

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.binding2.FttbPlanBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter.IncludedServicesAdapter
import localization.Translator
import my.beeline.hub.coredata.models.FmcBundle
import my.beeline.hub.coredata.models.FttbCard
import my.beeline.hub.coredata.models.Price
import org.koin.core.component.inject
import app.screens3.MyTariffFttbScreen
import my.beeline.hub.R

class FttbPlanViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding: FttbPlanBinding

    init {
        binding = containerView.run {
            // Each lookup goes through requiredViewById, so a layout without one of these ids
            // throws a NullPointerException naming the missing resource.
            FttbPlanBinding(
                priceView = requiredViewById(R.id.priceView),
                discountView = requiredViewById(R.id.discountView),
                moreIcon = requiredViewById(R.id.moreIcon),
                moreLayout = requiredViewById(R.id.moreLayout),
                monthlyPriceView = requiredViewById(R.id.monthlyPriceView),
                speedContainer = requiredViewById(R.id.speedContainer),
                homeInternetView = requiredViewById(R.id.homeInternetView),
                speedValueView = requiredViewById(R.id.speedValueView),
                moreAboutPayView = requiredViewById(R.id.moreAboutPayView),
                amountTotalView = requiredViewById(R.id.amountTotalView),
                amountView = requiredViewById(R.id.amountView),
                recyclerView = requiredViewById(R.id.recyclerView),
                maxSpeedLabelView = requiredViewById(R.id.maxSpeedLabelView),
                moreButton = requiredViewById(R.id.moreButton),
                nextDateView = requiredViewById(R.id.nextDateView),
                titleView = requiredViewById(R.id.titleView),
                firstDivider = requiredViewById(R.id.firstDivider),
                secondDivider = requiredViewById(R.id.secondDivider),
                discountLabelView = requiredViewById(R.id.discountLabelView)
            )
        }
        // the layout root is expected to be a LinearLayout
        containerView as LinearLayout
    }

    /**
     * One adapter per holder, created once and reused by every bind; only its list is replaced.
     */
    private val adapter = IncludedServicesAdapter()
    private val strings by inject<Translator>()
    private val service by inject<MyTariffFttbScreen>()

    override fun bind(position: Int, item: Any) {
        // Any other item type throws ClassCastException here, so the adapter must pair this holder
        // only with SubscriptionFeeModel.
        item as FttbPlanViewHolder.SubscriptionFeeModel

        binding.run {
            val product = item.fmcCard?.product
            // A non-null fmcCard product takes precedence; only when it is absent does the
            // fttbCard price plan title show.
            titleView.text = if (product != null) product.name else item.fttbCard?.pricePlan?.title
            priceView.text = item.data?.text
            nextDateView.text = item.nextDateText
            monthlyPriceView.text = item.data?.text
            moreAboutPayView.text = strings.translate("fttb.priceplan.moreaboutpay")
            // This label may be overwritten further down by the offer name or the same translated
            // text.
            homeInternetView.text = strings.translate("fttb.priceplan.homeinternet")

            // Discount and amount views are shown for items with a value and hidden for items
            // without one.
            if (item.discountText != null) {
                // Both branches set visibility explicitly because a recycled view keeps whatever
                // state the previous item left.
                discountView.visibility = View.VISIBLE
                discountLabelView.visibility = View.VISIBLE
                discountView.text = item.discountText
            } else {
                discountView.visibility = View.GONE
                discountLabelView.visibility = View.GONE
            }

            if (item.amount != null) {
                amountView.visibility = View.VISIBLE
                amountTotalView.visibility = View.VISIBLE
                // The amount is shown with the tenge sign appended, e.g. amount 5000 gives "5000₸"
                // in both views.
                amountView.text = "${item.amount}₸"
                amountTotalView.text = "${item.amount}₸"
            } else {
                amountView.visibility = View.GONE
                amountTotalView.visibility = View.GONE
            }


            val newClickListener = View.OnClickListener {
                // expands or collapses the payment details
                moreLayout.visibility =
                    if (moreLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // This reads the visibility just toggled above, so the icon is rotated 180 degrees
                // while the details are open and 0 while closed.
                moreIcon.rotation =
                    if (moreLayout.visibility == View.VISIBLE) 180F else 0F
            }

            // Setting the listener replaces any one set by an earlier bind, so only one toggle is
            // active.
            moreButton.setOnClickListener(newClickListener)

            recyclerView.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = this@FttbPlanViewHolder.adapter
            }

            item.data?.run {
                // Services whose type is "DECREASING" are left out; a null includedServices
                // becomes an empty list. The elvis branch runs only when data is null, since
                // submitList returns Unit.
                adapter.submitList(includedServices.orEmpty().filter { it.type != "DECREASING" })
            } ?: adapter.submitList(emptyList())

            // Takes the first bundle of the first bundle group; any null or empty level yields
            // null.
            val offer = item.fmcCard?.product?.bundleGroups?.getOrNull(0)?.bundles?.getOrNull(0)

            if (offer != null) {
                // The speed block is filled only if the bundle has a non-blank name or value text;
                // otherwise this block changes nothing.
                if (!offer.name.isNullOrBlank() || !offer.value?.text.isNullOrBlank()) {
                    speedContainer.visibility = View.VISIBLE
                    homeInternetView.text = offer.name
                    maxSpeedLabelView.text = strings.translate("fttb.priceplan.maxspeed")
                    speedValueView.text = offer.value?.text
                }
            } else {
                // Without a bundle the speed comes from the fttbCard price plan's maxSpeed under
                // the default translated labels.
                speedContainer.visibility = View.VISIBLE
                homeInternetView.text = strings.translate("fttb.priceplan.homeinternet")
                maxSpeedLabelView.text = strings.translate("fttb.priceplan.maxspeed")
                speedValueView.text = item.fttbCard?.pricePlan?.maxSpeed
            }


        }
    }

    /**
     * All fields are nullable; bind tolerates any of them missing and hides or blanks the related
     * views.
     */
    data class SubscriptionFeeModel(
        val fttbCard: FttbCard?,
        val fmcCard: FmcBundle?,
        val data: Price?,
        val amount: Int?,
        val discountText: String?,
        val nextDateText: String?
    ) : DisplayItem()
}

/**
 * Finds a child by id or throws a NullPointerException that includes the resource name, so layout
 * mismatches surface when the holder is constructed.
 */
private fun <T : View> View.requiredViewById(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
