/*
 * Shows price-plan offers in a `RecyclerView`, binding each one into a price-plan card. `objects`
 * is typed as `Any`, but only `OfferData` elements are accepted; anything else throws
 * `IllegalStateException` when the list is laid out. Each holder fills in the name, the optional
 * descriptions, the price, the charge period and a nested bundle list. A card click passes the
 * whole item to `callback`.
 */
package my.beeline.hub.ui.roaming

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.AdapterPriceplanBinding
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.ui.main.offers.priceplan.BundlesAdapter

class OffersAdapter(
    var objects: List<Any>,
    var callback: RecyclerItemClickCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // There is a single view type, so this serves mainly as a type check on each element.
        return when (objects[position]) {
            is OfferData -> viewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun getItemCount() = objects.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other view type is ignored, but `onCreateViewHolder` only ever builds this one.
        when (holder.itemViewType) {
            viewType -> {
                val offerHolder = holder as OfferViewHolder
                val item = objects[position]
                offerHolder.initContent(item as OfferData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The name is qualified because the parameter `viewType` shadows the companion
            // constant of the same name.
            OffersAdapter.viewType -> {
                val binding = AdapterPriceplanBinding.inflate(inflater, parent, false)
                OfferViewHolder(binding)
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class OfferViewHolder(var binding: AdapterPriceplanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun initContent(item: OfferData) {
            val product = item.product
            // A null product also leaves `price` and `bundleGroups` null below, so the price
            // fields are blanked and the nested list is cleared.
            binding.nameTv.text = product?.name ?: ""

            // Holders are reused, so both fields are hidden first and shown again only when the
            // offer has them.
            binding.marketingDescTv.visibility = View.GONE
            binding.bonusShortDescTv.visibility = View.GONE
            item.marketingDescription?.let {
                binding.marketingDescTv.text = it
                binding.marketingDescTv.visibility = View.VISIBLE
            }
            item.bonusShortDescription?.let {
                binding.bonusShortDescTv.text = it
                binding.bonusShortDescTv.visibility = View.VISIBLE
            }

            val price = product?.price
            binding.feeOldamountTv.visibility = View.GONE
            // All four price fields are cleared explicitly because a reused holder would otherwise
            // keep the previous offer's text.
            if (price == null) {
                binding.feeAmountTv.text = ""
                binding.feeLabelTv.text = ""
                binding.feeColumnTv.text = ""
                binding.chargePeriodTv.text = ""
            } else {
                // Same reuse rule: the struck-through old price, hidden above, is shown only when
                // this offer has an old value.
                price.oldValue?.let {
                    binding.feeOldamountTv.text = it.text ?: ""
                    binding.feeOldamountTv.visibility = View.VISIBLE
                    // OR-ing the flag adds strike-through while keeping any other paint flags
                    // already set.
                    binding.feeOldamountTv.paintFlags =
                        binding.feeOldamountTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                binding.feeLabelTv.text = price.name ?: ""
                binding.feeAmountTv.text = price.value?.text ?: ""

                // A recurring period takes precedence: when an offer has both a recurring and a
                // validity period, only the recurring text is shown.
                if (price.recurringChargePeriod != null) {
                    binding.chargePeriodTv.text = price.recurringChargePeriod?.text
                } else if (price.validityPeriod != null) {
                    binding.chargePeriodTv.text = price.validityPeriod?.text
                } else {
                    binding.chargePeriodTv.text = ""
                }
            }

            val bundleGroups = product?.bundleGroups
            // Without bundle groups the nested list's adapter from a previous item is cleared.
            if (bundleGroups != null) {
                // A new layout manager and a new `BundlesAdapter` are created on every bind, so
                // the nested list never carries state over from a previous offer.
                binding.bundlesRv.layoutManager = LinearLayoutManager(
                    binding.bundlesRv.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                binding.bundlesRv.isNestedScrollingEnabled = false
                binding.bundlesRv.setHasFixedSize(true)
                val adapter = BundlesAdapter()
                // The source tag and the group list are both set before the adapter is attached to
                // the nested list.
                adapter.setSource("priceplan")
                adapter.setList(bundleGroups)
                binding.bundlesRv.adapter = adapter
            } else {
                binding.bundlesRv.adapter = null
            }
            binding.priceplanCard.setOnClickListener {
                // The listener is replaced on every bind, so it always refers to the offer
                // currently shown in this holder.
                callback.onItemClick(item)
            }
        }
    }

    companion object {
        /**
         * Zero is the only view type this adapter produces.
         */
        private const val viewType = 0
    }
}
