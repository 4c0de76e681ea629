/*
 * Shows a static body row. Bind does nothing, and BodyModel carries no data; it only marks the
 * row's type.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders

import android.view.View
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DialogBodyViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    override fun bind(item: Any, position: Int) = Unit

    class BodyModel : DisplayItem()
}
