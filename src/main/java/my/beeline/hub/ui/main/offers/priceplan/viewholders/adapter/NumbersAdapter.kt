/*
 * Lists mobile numbers as expandable cards, each showing a masked phone number above a nested list
 * of detail rows. onBindViewHolder sets the row's bottom margin and hands the MobileNumber to the
 * holder. The holder fills its views, gives its child RecyclerView a new DetailsAdapter, and sends
 * card clicks to the DisplayOnEventListener with the item, holder and position. animateViews turns
 * the arrow between 0 and 180 degrees, and two overridden properties give the ExpandableViewHolder
 * base the container and the nested list.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.ItemNumbersBinding
import my.beeline.hub.ui.common.adapter.ExpandableViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.DisplayOnEventListener
import my.beeline.hub.utils.EditTextUtils

class NumbersAdapter(val listener: DisplayOnEventListener) :
    ListAdapter<MobileNumber, NumbersAdapter.ViewHolder>(NumbersDiffUtil()) {

    /**
     * Set in each onCreateViewHolder call from the parent view. bind reads it for the nested
     * layout manager, which works because a holder is always created before it is bound.
     */
    lateinit var mContext: Context

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the last row gets a 16-pixel bottom margin (raw px, not dp). With 3 items, position
        // 2 gets 16 and positions 0 and 1 get 0. The else branch resets a recycled holder that was
        // last before.
        if (position == itemCount -1) {
            layoutParams.bottomMargin = 16
        } else {
            layoutParams.bottomMargin = 0
        }
        holder.itemView.layoutParams = layoutParams
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val binding =
            ItemNumbersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemNumbersBinding) :
        ExpandableViewHolder(binding.root) {

        /**
         * Items that are not a MobileNumber are skipped, so the holder keeps whatever it showed
         * before.
         */
        override fun bind(item: Any, position: Int) {
            if (item is MobileNumber) {
                // A null name leaves the old number text on a recycled holder.
                item.number.name?.let {
                    binding.numberTextView.text = EditTextUtils.getPhoneMasked(it)
                }
                bindExpandableItem(item, position)
                // Every bind builds a new DetailsAdapter and LinearLayoutManager, so no nested
                // list state carries over from the previous item.
                binding.detailsRecyclerView.apply {
                    val adapter = DetailsAdapter()
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(mContext)
                    this.adapter = adapter
                    // The rotation is set directly from the item state, so a recycled holder shows
                    // the right arrow angle without animating.
                    binding.ivRightArrow.rotation = if (item.isExpanded) 180f else 0f
                    adapter.submitList(item.details)
                }
                binding.cardView.setOnClickListener {
                    // The position passed on is the one captured at bind time.
                    listener.onDisplayChanged(item, this@ViewHolder, position)
                }
            }
        }

        override fun animateViews(animation: AnimEnum) {
            when (animation) {
                AnimEnum.EXPAND -> {
                    binding.ivRightArrow.animate().apply {
                        // Uses the duration inherited from ExpandableViewHolder; both branches
                        // differ only in the target angle.
                        setDuration(this@ViewHolder.ANIMATION_DURATION)
                        setInterpolator(LinearInterpolator())
                        rotation(180f)
                    }
                }
                AnimEnum.COLLAPSE -> {
                    binding.ivRightArrow.animate().apply {
                        setDuration(this@ViewHolder.ANIMATION_DURATION)
                        setInterpolator(LinearInterpolator())
                        rotation(0f)
                    }
                }
            }
        }

        /**
         * These two overrides give the base class the container view and the nested list it works
         * with.
         */
        override val recyclerViewContainer: View
            get() = binding.container

        override val childRecyclerView: RecyclerView
            get() = binding.detailsRecyclerView
    }

    class NumbersDiffUtil : DiffUtil.ItemCallback<MobileNumber>() {
        override fun areItemsTheSame(oldItem: MobileNumber, newItem: MobileNumber): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MobileNumber, newItem: MobileNumber): Boolean {
            // Contents compare only the bundle name; the details list and the expanded flag are
            // not compared here.
            return  oldItem.number.name == newItem.number.name
        }
    }
}
