/*
 * Binds one notification row: it casts the item to GameNotificationModel, sets a fixed background,
 * loads the icon with Coil and fills the title and subtitle texts.
 */
package my.beeline.hub.game.ui.recycler

import android.view.View
import coil.load
import my.beeline.hub.game.R
import my.beeline.hub.game.data.bottom_sheet.GameNotificationModel
import my.beeline.hub.game.databinding.ItemGameLotteryNotificationBinding
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class GameNotificationViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    /**
     * The binding is looked up once per holder, so each bind call only rewrites view contents.
     */
    private val binding: ItemGameLotteryNotificationBinding =
        ItemGameLotteryNotificationBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Any item that is not a GameNotificationModel throws ClassCastException here.
        val model = item as GameNotificationModel
        binding.clRoot.setBackgroundResource(R.drawable.bg_game_notification)

        // Falls back to the bundled resource when no URL is provided
        binding.ivNotificationIcon.load(model.image.imageUrl ?: model.image.imageResource)

        binding.tvNotificationTitle.text = model.title
        binding.tvNotificationDescription.text = model.subtitle
    }
}
