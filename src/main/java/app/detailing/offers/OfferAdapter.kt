/*
 * Renders a recycler list in which every element must be an OfferData; getItemViewType throws on
 * any other element. Each bind fills the title, marketing and bonus texts and a price block with
 * an optional struck-through old price. It also builds a nested bundle-group list. It finally sets
 * a ClickListener with id 0 on the card, so taps reach listener.onItemClick. Both lateinit
 * properties must be assigned before the adapter is attached or clicked.
 */
package app.detailing.offers

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.IncludeDialogOfferBinding
import app.priceplan.detail.BundleGroupAdapter
import app.selection.BaseSelectionCallback
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData

class OfferAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called through ClickListener; tapping a card before this is set throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var listener: BaseSelectionCallback
    /**
     * Held as Any so getItemViewType can check each element's type. Adapter positions index this
     * list directly.
     */
    internal lateinit var offers: ArrayList<Any>

    /**
     * 0 is the only view type, so onCreateViewHolder and onBindViewHolder handle only 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (offers[position] is OfferData) {
            return 0
        } else {
            throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun getItemCount(): Int =
        offers.size

    inner class OfferViewHolder(val binding: IncludeDialogOfferBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                OfferViewHolder(
                    IncludeDialogOfferBinding.bind(
                        inflater.inflate(R.layout.include_dialog_offer, parent, false)
                    )
                )
            }
            else -> {
                throw IllegalStateException("Incorrect ViewType found")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any type other than 0 are left unbound.
        when (holder.itemViewType) {
            0 -> {
                (holder as OfferViewHolder).binding.apply {
                    val item = offers[position] as OfferData
                    val offer = item.product
                    if (offer != null) {
                        // A missing product and a product with a null name both leave the title
                        // empty.
                        titleText.text = offer.name ?: ""
                    } else {
                        titleText.text = ""
                    }
                    // Hidden before the checks because holders are recycled, so a row reused from
                    // an offer that had marketing or bonus text does not keep showing it.
                    marketingText.visibility = View.GONE
                    bonusText.visibility = View.GONE
                    item.marketingDescription?.let {
                        marketingText.text = it
                        marketingText.visibility = View.VISIBLE
                    }
                    item.bonusShortDescription?.let {
                        bonusText.text = it
                        bonusText.visibility = View.VISIBLE
                    }
                    // With no price every price field is blanked; oldPrice is hidden first and shown only when set.
                    oldPrice.visibility = View.GONE
                    if (offer?.price == null) {
                        priceValue.text = ""
                        priceName.text = ""
                        priceUnit.text = ""
                        period.text = ""
                    } else {
                        offer.let {
                            if (it.price?.oldValue != null) {
                                oldPrice.text = it.price?.oldValue?.text ?: ""
                                oldPrice.visibility = View.VISIBLE
                                oldPrice.paintFlags = STRIKE_THRU_TEXT_FLAG
                            }
                            priceName.text = it.price?.name ?: ""
                            priceValue.text = it.price?.value?.text ?: ""
                            // A recurring charge period wins over a validity period. With both
                            // set, only the recurring text shows; with neither, the period is
                            // empty. The !! relies on the null check of offer.price above.
                            period.text = if (it.price!!.recurringChargePeriod != null)
                                it.price!!.recurringChargePeriod!!.text
                            else if (it.price!!.validityPeriod != null)
                                it.price!!.validityPeriod!!.text
                            else
                                ""
                        }
                    }

                    // Each bind creates a fresh layout manager and BundleGroupAdapter. With no
                    // bundle groups the adapter is cleared, so a recycled row shows no stale
                    // groups.
                    if (offer?.bundleGroups != null) {
                        bundleGroupList.apply {
                            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            isNestedScrollingEnabled = false
                            setHasFixedSize(true)
                            this.adapter = BundleGroupAdapter().apply {
                                source = "priceplan"
                                notifyDataSetChanged()
                                items = offer.bundleGroups!!
                                notifyDataSetChanged()
                            }
                        }
                    } else {
                        bundleGroupList.adapter = null
                    }
                    // Each bind replaces the card's listener with one carrying this position's
                    // item.
                    card.setOnClickListener(ClickListener(thisRef = this@OfferAdapter, id = 0, payload = item))
                }
            }
        }
    }
}
