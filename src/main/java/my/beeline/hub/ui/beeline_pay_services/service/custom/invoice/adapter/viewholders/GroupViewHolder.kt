/*
 * Shows one expandable group of invoice items: a title row with an arrow and a nested RecyclerView
 * filled by its own DisplayAdapter built with InvoiceItemViewHolderFactory. Binding a GroupModel
 * fills that adapter, turns the arrow to match the expanded flag, and makes a tap on the row call
 * toggle for this position. animateViews turns the arrow between 0 and 180 degrees. Any other item
 * empties the nested list and hides the row.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.viewholders

import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView

import my.beeline.hub.databinding.AdapterDortedorInvoiceGroupBinding
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter.InvoiceItemViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.ExpandableViewHolder

class GroupViewHolder(containerView: View) : ExpandableViewHolder(containerView) {

    private val binding = AdapterDortedorInvoiceGroupBinding.bind(containerView)
    /**
     * There is one nested adapter per holder, kept across binds; each bind replaces its contents.
     */
    private val adapter =
        DisplayAdapter(binding.rvChildList, InvoiceItemViewHolderFactory())

    override val childRecyclerView: RecyclerView
        get() = binding.rvChildList
    override val recyclerViewContainer: View
        get() = binding.container

    override fun bind(item: Any, position: Int) {
        if (item is GroupModel) {
            bindExpandableItem(item, position)
            showView()
            binding.apply {
                rvChildList.adapter = adapter.apply {
                    // toMutableList hands the adapter a new list, not the model's own list.
                    update(item.list.toMutableList())
                }
                // This matches the end angles of the animations below: 180 for expanded, 0 for
                // collapsed.
                ivRightArrow.rotation = if (item.isExpanded) 180F else 0F
                tvGroupTitle.text = item.title
            }
            containerView.setOnClickListener {
                toggle(position, item)
            }
        } else {
            adapter.clear()
            hideView()
        }
    }

    override fun animateViews(animation: AnimEnum) {
        with(binding) {
            when (animation) {
                AnimEnum.COLLAPSE -> with(ivRightArrow.animate()) {
                    duration = ANIMATION_DURATION
                    interpolator = LinearInterpolator()
                    rotation(0F)
                }

                AnimEnum.EXPAND -> with(ivRightArrow.animate()) {
                    duration = ANIMATION_DURATION
                    interpolator = LinearInterpolator()
                    rotation(180F)
                }

                else -> {
                    //unusable state
                }
            }
        }
    }

    data class GroupModel(
        val title: String,
        val list: List<DisplayItem>,
        val expanded: Boolean = false
    ) : ExpandableItem(expanded) {
        /**
         * Groups with the same title count as the same item, even when their list or expanded
         * state differs. Any other type gives false.
         */
        override fun <T : DisplayItem> areItemsTheSame(next: T): Boolean {
            return (next as? GroupModel)?.let {
                this.title == it.title
            } ?: false
        }
    }
}
