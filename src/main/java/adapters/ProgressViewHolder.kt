package adapters

import android.view.View
import app.display.DisplayItem
import app.display.DisplayViewHolder

/**
 * A loading row of the detailed lists (written from its callers: `SubscriptionsViewModel` puts a
 * [ProgressModel] at the end of a list while more data loads and treats a list holding only that
 * row as empty). The row has nothing to bind; its layout shows the progress indicator itself.
 */
class ProgressViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(position: Int, data: Any) {}

    /** The loading row's item; it carries no data. */
    class ProgressModel : DisplayItem()
}
