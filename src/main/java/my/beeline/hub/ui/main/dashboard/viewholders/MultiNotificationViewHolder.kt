/*
 * Shows a swipeable set of notifications on the dashboard in a ViewPager2 with tab indicators. One
 * DisplayAdapter, built over the pager's inner RecyclerView with MultiNotificationHolderFactory,
 * is attached together with a TabLayoutMediator once in init. Each bind then pushes the model's
 * notification list into that adapter, and an empty list hides the card.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayoutMediator

import my.beeline.hub.databinding.ItemNotificationsBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

import timber.log.Timber

@StabilityInferred(parameters = 0)
class MultiNotificationViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemNotificationsBinding.bind(containerView)
    /**
     * ViewPager2 keeps its RecyclerView as its first child, and the adapter is built over it with
     * an empty list, so no pages show until bind calls update.
     */
    val adapter: DisplayAdapter = DisplayAdapter(binding.viewPager2.getChildAt(0)
            as RecyclerView, MultiNotificationHolderFactory(), mutableListOf<DisplayItem>())


    init {
        binding.viewPager2.adapter = adapter
        // The tab lambda is empty, so tabs get no text. attach must come after the adapter is set,
        // because TabLayoutMediator throws if the pager has no adapter at that point.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { _, _ -> }.attach()
    }

    @StabilityInferred(parameters = 0)
    data class NotificationsModel(
            val notifications: List<NotificationViewHolder.NotificationModel>
    ) : DisplayItem()

    override fun bind(item: Any, position: Int) {
        /**
         * This is a cast that smart-casts item for the rest of the method, and any other item type
         * throws ClassCastException here.
         */
        item as NotificationsModel
        Timber.d("TraceLogNotificationsModel: ${item.notifications}" )
        if (item.notifications.isEmpty()) hideView()
        else {
            // Tabs appear only for two or more notifications. For example, one notification hides
            // them and three shows three tabs.
            binding.tabLayout.isVisible = item.notifications.size >= 2
            Timber.d("TraceLogModelsV2: ${item.notifications.map { it }}" )
            // toMutableList copies the notifications into a new list typed as DisplayItem, so the
            // adapter gets its own list rather than the model's.
            val list = item.notifications.toMutableList<DisplayItem>()
            adapter.update(list)
        }
    }


    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()



    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
    }
}
