/*
 * Tells the stories row which holders and layouts to build. StoryViewHolder is paired with
 * item_story and GameViewHolder with item_game, for story category previews and game models.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.StoryViewHolder.StoryCategoryPreviewModel

class StoriesViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            StoryViewHolder::class.java to R.layout.item_story,
            GameViewHolder::class.java to R.layout.item_game
        )

    /**
     * Both getters return a fresh array on each read, and the model classes are listed in the same
     * order as their holders in types.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            StoryCategoryPreviewModel::class.java,
            GameViewHolder.GameModel::class.java
        )
}
